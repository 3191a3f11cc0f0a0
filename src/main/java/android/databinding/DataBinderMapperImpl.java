package android.databinding;

/**
 * Entry mapper that DataBindingUtil instantiates; it delegates to the app's mapper.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app's own mapper resolves every layout; this one only forwards to it.
        addMapper(new com.privator.ucyxkr.DataBinderMapperImpl());
    }
}
