/*
 * Declares the Room data-access contract for the LoginModel table: insert a list that replaces
 * conflicting rows, read every row, and delete every row.
 */
package dynamic.school.informatics.mvvm.model.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import dynamic.school.informatics.mvvm.model.LoginModel;

import java.util.List;

@Dao
public interface LoginDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<LoginModel> loginModelList);

    @Query("SELECT * FROM LoginModel ")
    List<LoginModel> getAll();

    @Query("DELETE FROM LoginModel")
    void deleteAll();
}
