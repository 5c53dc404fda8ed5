package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name, which the build plugin would generate: it
 * merges the mapper of each module with data-binding layouts (here only the app).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new photography.blackgallery.android.DataBinderMapperImpl());
  }
}
