package androidx.databinding;

/**
 * Root mapper that DataBindingUtil creates; it merges the app module's mapper and its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.wb.wbs.DataBinderMapperImpl());
  }
}
