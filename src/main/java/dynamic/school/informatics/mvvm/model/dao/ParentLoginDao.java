/*
 * Declares the Room data-access contract for the ParentLoginModel table: insert a list replacing
 * conflicting rows, read all rows, and delete all rows.
 */
package dynamic.school.informatics.mvvm.model.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import dynamic.school.informatics.mvvm.model.ParentLoginModel;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface ParentLoginDao {
    @Insert(onConflict = REPLACE)
    void insert(List<ParentLoginModel> loginModelList);

    @Query("SELECT * FROM ParentLoginModel ")
    List<ParentLoginModel> getAll();

    @Query("DELETE FROM ParentLoginModel")
    void deleteAll();
}
