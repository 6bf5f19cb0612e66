/*
 * Declares the Room data-access contract for the StudentLogin table: insert a list replacing rows
 * that clash, fetch every row, and delete every row.
 */
package dynamic.school.informatics.mvvm.model.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import dynamic.school.informatics.mvvm.model.StudentLogin;

import java.util.List;

@Dao
public interface StudentLoginDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<StudentLogin> studentLogins);


    @Query("SELECT * FROM StudentLogin ")
    List<StudentLogin> getAll();

    @Query("DELETE FROM StudentLogin")
    void deleteAll();
}
