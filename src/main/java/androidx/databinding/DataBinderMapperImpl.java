package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name: it hands on to the app's own
 * com.peltatec.pixelcraft.deviceinfo.DataBinderMapperImpl, which adds the library mappers it needs.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.peltatec.pixelcraft.deviceinfo.DataBinderMapperImpl());
  }
}
