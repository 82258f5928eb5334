/*
 * Pairs a Header with a list of GlobalConfig key/value entries, each of which also carries a
 * RedpacketIsShow string; both levels use private fields with plain accessors.
 */
package com.ralririo.view.data.entities;

import java.io.Serializable;
import java.util.List;

/**
 * 设置参数实体
 */

public class GlobalConfigList implements Serializable {
    /**
     * A non-static inner class, so each GlobalConfig holds a hidden reference to an enclosing
     * GlobalConfigList and can only be built through one, e.g. list.new GlobalConfig();
     * serializing an entry therefore also serializes that enclosing object.
     */
    public class GlobalConfig implements Serializable{
        private String KeyName;
        private String Value;
        private String RedpacketIsShow;

        public String getKeyName() {
            return KeyName;
        }

        public void setKeyName(String keyName) {
            KeyName = keyName;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            Value = value;
        }

        public String getRedpacketIsShow() {
            return RedpacketIsShow;
        }

        public void setRedpacketIsShow(String redpacketIsShow) {
            RedpacketIsShow = redpacketIsShow;
        }
    }

    private Header Header;
    private List<GlobalConfig> GlobalConfig;

    public com.ralririo.view.data.entities.Header getHeader() {
        return Header;
    }

    public void setHeader(com.ralririo.view.data.entities.Header header) {
        Header = header;
    }

    public List<com.ralririo.view.data.entities.GlobalConfigList.GlobalConfig> getGlobalConfig() {
        return GlobalConfig;
    }

    public void setGlobalConfig(List<com.ralririo.view.data.entities.GlobalConfigList.GlobalConfig> globalConfig) {
        GlobalConfig = globalConfig;
    }
}
