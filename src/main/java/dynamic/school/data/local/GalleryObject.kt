/*
 * Holds an image URL with its title and description as mutable fields, and implements
 * java.io.Serializable so instances can be serialized.
 */
package dynamic.school.data.local

data class GalleryObject(
    var imageUrl : String,
    var title : String,
    var description : String ,
) : java.io.Serializable {}
