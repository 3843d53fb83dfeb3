package com.nordenor.android.sdk.util;

import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.type.TargetingParams;

import java.util.Map;

/**
 * Read access to the parameters a host handed to an ad view or native ad.
 */
public class ParamParser {
    private final Map<ParamsType, Object> params;

    public ParamParser(Map<ParamsType, Object> params) {
        this.params = params;
    }

    public Map<ParamsType, Object> getParams() {
        return params;
    }

    public TargetingParams getTargetingParams() {
        return (TargetingParams) params.get(ParamsType.TARGETING_PARAMS);
    }
}
