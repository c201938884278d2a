package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name: it joins the program's mapper, which lists the mappers of the base
 * and lite modules as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pribelia.full.DataBinderMapperImpl());
  }
}
