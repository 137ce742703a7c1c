package androidx.databinding;

/**
 * The app's data-binding mapper, which the data-binding compiler generates: it hands each layout to
 * the mapper of the module that holds it, starting from the app module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.oblaren.sellercenter.DataBinderMapperImpl());
    }
}
