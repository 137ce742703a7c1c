package com.taobao.android.dinamicx.expression.parser;

import com.taobao.android.dinamicx.DXRuntimeContext;

/**
 * Stand-in for DinamicX's data parser: a template expression's function, run on its arguments.
 */
public interface IDXDataParser {

    Object evalWithArgs(Object[] args, DXRuntimeContext runtimeContext);
}
