package dataparser;

import com.taobao.android.dinamicx.expression.parser.IDXDataParser;

/**
 * Base of the app's template functions (DinamicX data parsers).
 */
public abstract class BaseDataParser implements IDXDataParser {
}
