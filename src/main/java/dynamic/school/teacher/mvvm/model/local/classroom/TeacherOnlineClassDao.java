/*
 * Room access to stored online-class records: insert one record, or read the records created since
 * a given time.
 */
package dynamic.school.teacher.mvvm.model.local.classroom;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TeacherOnlineClassDao {
    /**
     * An entity that clashes with a stored row's key replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TeacherOnlineClassEntity entity);

    /**
     * Results come newest first, and since is inclusive.
     */
    @Query("SELECT * FROM TeacherOnlineClassEntity WHERE createdAt >= :since ORDER BY createdAt DESC")
    List<TeacherOnlineClassEntity> selectAllUnexpired(long since);
}
