/*
 * Groups the config texts and the IM app id. Both start as empty objects, so a read before loading
 * gets null texts and sdkappid 0 instead of a NullPointerException.
 */
package com.miriria.base_self_innovate.model;

import com.miriria.base_self_innovate.model.vo.ConfigVo;
import com.miriria.base_self_innovate.model.vo.TxImVo;

/**
 * The app config from loadConfigData; its parts are empty until loaded.
 */
public class ConfigResponse {
    private ConfigVo configVo = new ConfigVo();
    private TxImVo txImVo = new TxImVo();

    public ConfigVo getConfigVo() {
        return configVo;
    }

    public TxImVo getTxImVo() {
        return txImVo;
    }
}
