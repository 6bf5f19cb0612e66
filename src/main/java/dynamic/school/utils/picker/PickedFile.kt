package dynamic.school.utils.picker

// A picked document: its name, the uri it came from and the local copy uploads read (path).
data class PickedFile(val name: String, val uri: String, val importedTo: String) {
    val path: String
        get() = importedTo
}
