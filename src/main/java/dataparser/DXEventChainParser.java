package dataparser;

import com.taobao.android.dinamicx.DXRuntimeContext;

/**
 * Reads the data the running event chain has gathered (the results its abilities handed on).
 */
public class DXEventChainParser extends BaseDataParser {

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext runtimeContext) {
        return runtimeContext == null ? null : runtimeContext.eventChainData;
    }
}
