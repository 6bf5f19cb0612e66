package dynamic.school.data.local

import util.logging.Logger

data class DownloadUiModel(
    var path : String = "",
    var name : String = "",
    var isDownloading:Boolean = false,
    var autoClickNow:Boolean = false,
){
    /**
     * Any name passed to the constructor is overwritten here; a path with no backslash becomes the
     * name unchanged.
     */
    init {
        // the display name is whatever follows the last backslash of the path
        name = path.substringAfterLast("\\")
        Logger.log("name is $name")
    }
    override fun toString() : String{
        Logger.log("we have name $name")
        return name
    }

    fun toggleAutoClick(){
        autoClickNow = !autoClickNow
    }
}
