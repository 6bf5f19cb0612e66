/*
 * Declares the app's Room database with four entity tables at schema version 4, and keeps one
 * process-wide instance in a static field. getInstance builds that instance on first use from the
 * application context under the file name dynamic_school. Because fallbackToDestructiveMigration
 * is set, a version change with no migration drops and recreates every table, discarding stored
 * rows. clearInstance forgets the reference, and peekInstance reads it without building one.
 */
package dynamic.school.app;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import dynamic.school.informatics.mvvm.model.LoginModel;
import dynamic.school.informatics.mvvm.model.ParentLoginModel;
import dynamic.school.informatics.mvvm.model.StudentLogin;
import dynamic.school.informatics.mvvm.model.dao.LoginDao;
import dynamic.school.informatics.mvvm.model.dao.ParentLoginDao;
import dynamic.school.informatics.mvvm.model.dao.StudentLoginDao;
import dynamic.school.teacher.mvvm.model.local.classroom.TeacherOnlineClassDao;
import dynamic.school.teacher.mvvm.model.local.classroom.TeacherOnlineClassEntity;

@Database(entities = { LoginModel.class, StudentLogin.class, ParentLoginModel.class,
        TeacherOnlineClassEntity.class},exportSchema = false,version = 4)
public abstract class AppDatabase extends RoomDatabase {

    // Shared by all three static methods; null until the first getInstance and again after
    // clearInstance.
    private static AppDatabase instance;

    public abstract LoginDao getLoginDao();

    public abstract StudentLoginDao getStudentLoginDao();

    public abstract ParentLoginDao getParentLoginDao();

    public abstract TeacherOnlineClassDao getTeacherOnlineClassDao();

    // Only drops the reference, so the next getInstance builds a fresh database object; it does
    // not close the current one.
    public static void clearInstance(){
        instance = null;
    }

    // The application context is used so the database does not hold on to the caller's activity or
    // other short-lived context.
    public static AppDatabase getInstance(Context context) {
        if (instance == null)
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "dynamic_school")
                    .fallbackToDestructiveMigration()
                    .build();
        return instance;
    }

    // Never builds the database, so it returns null before the first getInstance or after
    // clearInstance.
    public static AppDatabase peekInstance(){
        return instance;
    }
}
