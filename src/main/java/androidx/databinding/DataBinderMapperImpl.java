/*
 * Gives DataBindingUtil one merged mapper whose only directly added member is the app package's
 * generated mapper.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it hands every lookup to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new pm.baoviet.office.DataBinderMapperImpl());
  }
}
