/*
 * Pulls the status code out of a raw Alipay pay reply with a regex and leaves the rest of the
 * reply unparsed.
 */
package com.ralririo.view.pay.zhifubao;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Alipay's pay reply, "resultStatus={9000};memo={...};result={...}". "9000" means paid.
 */
public class Result {

    private static final Pattern STATUS = Pattern.compile("resultStatus=\\{([^}]*)\\}");

    public String resultStatus;

    public Result(String rawResult) {
        Matcher matcher = STATUS.matcher(rawResult == null ? "" : rawResult);
        // A null reply, or one with no status part, sets resultStatus to an empty string rather
        // than null.
        resultStatus = matcher.find() ? matcher.group(1) : "";
    }
}
