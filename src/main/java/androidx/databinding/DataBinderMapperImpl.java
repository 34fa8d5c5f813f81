package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil uses; the data-binding toolchain generates it. It hands on
 * to the app's own mapper, whose dependencies addMapper follows.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.alvonor.callsmsbackup.DataBinderMapperImpl());
  }
}
