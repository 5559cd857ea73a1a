package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name. It hands on to the app's own
 * com.peltatec.pixelcraft.deviceinfo.DataBinderMapperImpl, which adds the library mappers it needs;
 * MergedDataBinderMapper loads that one by its package name on the first layout it is asked for.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in androidx.databinding can create it.
   */
  DataBinderMapperImpl() {
    addMapper("com.peltatec.pixelcraft.deviceinfo");
  }
}
