/*
 * Login response that holds a Header and a nested Token; the token string is read as
 * getToken().getMessage().
 */
package com.ralririo.view.data.entities;

import java.io.Serializable;

/**
 * 账号密码登录的返回：Header 与 token，token.Message 即登录令牌
 */
public class NormalLogin implements Serializable {

    private Header Header;
    private Token token;

    public Header getHeader() {
        return Header;
    }

    public Token getToken() {
        return token;
    }

    public static class Token implements Serializable {
        private String Message;

        public String getMessage() {
            return Message;
        }
    }
}
