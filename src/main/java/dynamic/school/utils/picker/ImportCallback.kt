package dynamic.school.utils.picker

// Told when FileImporter has copied the picked files into the app cache.
interface ImportCallback {
    /**
     * Gets the list of picked files after they have been copied.
     */
    fun onFilesPicked(pickedFiles: ArrayList<PickedFile>)
    /**
     * Reports a failed import as a text message.
     */
    fun onError(message: String)
}
