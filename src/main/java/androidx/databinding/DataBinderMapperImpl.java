package androidx.databinding;

/** What the Android build's data-binding compiler would generate: DataBindingUtil's mapper, the app's own inside. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new dynamic.school.DataBinderMapperImpl());
    }
}
