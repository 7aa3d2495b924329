package androidx.databinding;

/**
 * The app's mapper as the data-binding compiler leaves it: the merged mapper of this module and its
 * dependencies, read by DataBindingUtil.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new de.meldalio.android.customercenter.DataBinderMapperImpl());
  }
}
