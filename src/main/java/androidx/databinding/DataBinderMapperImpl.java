/*
 * Merged binding mapper whose constructor registers the app module's generated mapper, so binding
 * lookups are delegated to it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it answers with the app's own mapper, which brings in the
 * mappers of the library modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evnetra.hellobot.DataBinderMapperImpl());
  }
}
