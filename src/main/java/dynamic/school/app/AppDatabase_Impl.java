/*
 * Implements AppDatabase for Room: it builds the SQLite open helper, creates and drops the four
 * tables, and checks after a migration that each table matches the expected schema. RoomDatabase
 * calls createOpenHelper and createInvalidationTracker during setup. On open, the helper stores
 * the database and starts invalidation tracking before any registered callbacks run. Each DAO
 * getter lazily creates one DAO per database object, using volatile fields and double-checked
 * locking so that concurrent callers share a single DAO.
 */
package dynamic.school.app;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dynamic.school.informatics.mvvm.model.dao.LoginDao;
import dynamic.school.informatics.mvvm.model.dao.LoginDao_Impl;
import dynamic.school.informatics.mvvm.model.dao.ParentLoginDao;
import dynamic.school.informatics.mvvm.model.dao.ParentLoginDao_Impl;
import dynamic.school.informatics.mvvm.model.dao.StudentLoginDao;
import dynamic.school.informatics.mvvm.model.dao.StudentLoginDao_Impl;
import dynamic.school.teacher.mvvm.model.local.classroom.TeacherOnlineClassDao;
import dynamic.school.teacher.mvvm.model.local.classroom.TeacherOnlineClassDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so a DAO assigned inside the lock is seen fully built by threads that read it on the
  // unlocked fast path.
  private volatile LoginDao _loginDao;

  private volatile StudentLoginDao _studentLoginDao;

  private volatile ParentLoginDao _parentLoginDao;

  private volatile TeacherOnlineClassDao _teacherOnlineClassDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version 4 given here must equal the @Database version. RoomOpenHelper compares the hash
    // strings passed after this delegate with the hash stored in room_master_table when the
    // database opens, so a schema change must update both.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Integer columns are NOT NULL and text columns accept null. The types, nullability and
        // primary key written here must match the LoginModel map in validateMigration exactly, or
        // a migrated database fails that check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LoginModel` (`EmployeeId` INTEGER NOT NULL, `UserId` INTEGER NOT NULL, `Name` TEXT, `EmployeeCode` TEXT, `PhotoPath` TEXT, `Address` TEXT, `EmailId` TEXT, `ContactNo` TEXT, `CitizenshipNo` TEXT, `PanId` TEXT, `FatherName` TEXT, `MotherName` TEXT, `DateOfBirthAD` TEXT, `DOBNY` INTEGER NOT NULL, `DOBNM` INTEGER NOT NULL, `DOBND` INTEGER NOT NULL, `MarkSheetType` INTEGER NOT NULL, PRIMARY KEY(`EmployeeId`))");
        // Same pattern as LoginModel: StudentId is the primary key, integers are NOT NULL and all
        // text columns are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StudentLogin` (`StudentId` INTEGER NOT NULL, `UserId` INTEGER NOT NULL, `AutoNumber` INTEGER NOT NULL, `Name` TEXT, `Address` TEXT, `ClassName` TEXT, `Section` TEXT, `RollNo` INTEGER NOT NULL, `RegdNo` TEXT, `EmailId` TEXT, `ContactNo` TEXT, `UserName` TEXT, `FatherName` TEXT, `FatherContact` TEXT, `MotherName` TEXT, `MotherContact` TEXT, `PhotoPath` TEXT, `DateOfBirthAD` TEXT, `DOBNY` INTEGER NOT NULL, `DOBNM` INTEGER NOT NULL, `DOBND` INTEGER NOT NULL, `MarkSheetType` INTEGER NOT NULL, PRIMARY KEY(`StudentId`))");
        // Unlike the other login tables, every column here is NOT NULL except photoPath, and the
        // column names start in lower case.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ParentLoginModel` (`address` TEXT NOT NULL, `autoNumber` INTEGER NOT NULL, `className` TEXT NOT NULL, `contactNo` TEXT NOT NULL, `dOBND` INTEGER NOT NULL, `dOBNM` INTEGER NOT NULL, `dOBNY` INTEGER NOT NULL, `dateOfBirthAD` TEXT NOT NULL, `emailId` TEXT NOT NULL, `fatherContact` TEXT NOT NULL, `fatherName` TEXT NOT NULL, `motherContact` TEXT NOT NULL, `motherName` TEXT NOT NULL, `name` TEXT NOT NULL, `photoPath` TEXT, `regdNo` TEXT NOT NULL, `rollNo` INTEGER NOT NULL, `section` TEXT NOT NULL, `studentId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `userName` TEXT NOT NULL, PRIMARY KEY(`studentId`))");
        // id is assigned by SQLite through AUTOINCREMENT; the other seven columns are all NOT
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TeacherOnlineClassEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `teacherId` INTEGER NOT NULL, `classUrl` TEXT NOT NULL, `subject` TEXT NOT NULL, `classPwd` TEXT NOT NULL, `classNo` INTEGER NOT NULL, `classId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
        // Makes classId unique, so a second row with an existing classId violates this index.
        _db.execSQL("CREATE UNIQUE INDEX `index_TeacherOnlineClassEntity_classId` ON `TeacherOnlineClassEntity` (`classId`)");
        // Holds the schema hash that RoomOpenHelper reads back on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this id, so running createAllTables again
        // overwrites the stored hash rather than adding a row. The hash written here must equal
        // the first string passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2f6e3205cd1194c312d8b17fdc16460c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when a destructive migration applies, before createAllTables rebuilds the schema;
        // the rows in all four tables are lost.
        _db.execSQL("DROP TABLE IF EXISTS `LoginModel`");
        _db.execSQL("DROP TABLE IF EXISTS `StudentLogin`");
        _db.execSQL("DROP TABLE IF EXISTS `ParentLoginModel`");
        _db.execSQL("DROP TABLE IF EXISTS `TeacherOnlineClassEntity`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks come from the builder and may be absent, hence the null check; the loop walks
        // them by index in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so that the invalidation tracker and the user callbacks that follow work on
        // this open database.
        mDatabase = _db;
        // Sets up change tracking on this connection so observers of the four tables are told
        // about writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers so migration SQL can alter tables; none of the
        // four entities here is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs to run after a migration for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Each table's expected TableInfo is compared with what TableInfo.read finds in the real
      // database, and the first mismatch throws IllegalStateException with both versions in the
      // message.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column takes the name, type affinity, NOT NULL flag and primary key position, where
        // 0 means the column is not in the key. For example, EmployeeId is ("INTEGER", true, 1) to
        // match INTEGER NOT NULL and PRIMARY KEY(EmployeeId).
        final HashMap<String, TableInfo.Column> _columnsLoginModel = new HashMap<String, TableInfo.Column>(17);
        _columnsLoginModel.put("EmployeeId", new TableInfo.Column("EmployeeId", "INTEGER", true, 1));
        _columnsLoginModel.put("UserId", new TableInfo.Column("UserId", "INTEGER", true, 0));
        _columnsLoginModel.put("Name", new TableInfo.Column("Name", "TEXT", false, 0));
        _columnsLoginModel.put("EmployeeCode", new TableInfo.Column("EmployeeCode", "TEXT", false, 0));
        _columnsLoginModel.put("PhotoPath", new TableInfo.Column("PhotoPath", "TEXT", false, 0));
        _columnsLoginModel.put("Address", new TableInfo.Column("Address", "TEXT", false, 0));
        _columnsLoginModel.put("EmailId", new TableInfo.Column("EmailId", "TEXT", false, 0));
        _columnsLoginModel.put("ContactNo", new TableInfo.Column("ContactNo", "TEXT", false, 0));
        _columnsLoginModel.put("CitizenshipNo", new TableInfo.Column("CitizenshipNo", "TEXT", false, 0));
        _columnsLoginModel.put("PanId", new TableInfo.Column("PanId", "TEXT", false, 0));
        _columnsLoginModel.put("FatherName", new TableInfo.Column("FatherName", "TEXT", false, 0));
        _columnsLoginModel.put("MotherName", new TableInfo.Column("MotherName", "TEXT", false, 0));
        _columnsLoginModel.put("DateOfBirthAD", new TableInfo.Column("DateOfBirthAD", "TEXT", false, 0));
        _columnsLoginModel.put("DOBNY", new TableInfo.Column("DOBNY", "INTEGER", true, 0));
        _columnsLoginModel.put("DOBNM", new TableInfo.Column("DOBNM", "INTEGER", true, 0));
        _columnsLoginModel.put("DOBND", new TableInfo.Column("DOBND", "INTEGER", true, 0));
        _columnsLoginModel.put("MarkSheetType", new TableInfo.Column("MarkSheetType", "INTEGER", true, 0));
        // The expected table has no foreign keys or indices, so a migrated table that gained one
        // would fail the equality check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginModel = new TableInfo("LoginModel", _columnsLoginModel, _foreignKeysLoginModel, _indicesLoginModel);
        final TableInfo _existingLoginModel = TableInfo.read(_db, "LoginModel");
        // A table that is missing after migration reads back with no columns, so it also fails
        // here.
        if (! _infoLoginModel.equals(_existingLoginModel)) {
          throw new IllegalStateException("Migration didn't properly handle LoginModel(dynamic.school.informatics.mvvm.model.LoginModel).\n"
                  + " Expected:\n" + _infoLoginModel + "\n"
                  + " Found:\n" + _existingLoginModel);
        }
        // The initial capacity of 22 equals the column count; it only sizes the map and does not
        // affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsStudentLogin = new HashMap<String, TableInfo.Column>(22);
        _columnsStudentLogin.put("StudentId", new TableInfo.Column("StudentId", "INTEGER", true, 1));
        _columnsStudentLogin.put("UserId", new TableInfo.Column("UserId", "INTEGER", true, 0));
        _columnsStudentLogin.put("AutoNumber", new TableInfo.Column("AutoNumber", "INTEGER", true, 0));
        _columnsStudentLogin.put("Name", new TableInfo.Column("Name", "TEXT", false, 0));
        _columnsStudentLogin.put("Address", new TableInfo.Column("Address", "TEXT", false, 0));
        _columnsStudentLogin.put("ClassName", new TableInfo.Column("ClassName", "TEXT", false, 0));
        _columnsStudentLogin.put("Section", new TableInfo.Column("Section", "TEXT", false, 0));
        _columnsStudentLogin.put("RollNo", new TableInfo.Column("RollNo", "INTEGER", true, 0));
        _columnsStudentLogin.put("RegdNo", new TableInfo.Column("RegdNo", "TEXT", false, 0));
        _columnsStudentLogin.put("EmailId", new TableInfo.Column("EmailId", "TEXT", false, 0));
        _columnsStudentLogin.put("ContactNo", new TableInfo.Column("ContactNo", "TEXT", false, 0));
        _columnsStudentLogin.put("UserName", new TableInfo.Column("UserName", "TEXT", false, 0));
        _columnsStudentLogin.put("FatherName", new TableInfo.Column("FatherName", "TEXT", false, 0));
        _columnsStudentLogin.put("FatherContact", new TableInfo.Column("FatherContact", "TEXT", false, 0));
        _columnsStudentLogin.put("MotherName", new TableInfo.Column("MotherName", "TEXT", false, 0));
        _columnsStudentLogin.put("MotherContact", new TableInfo.Column("MotherContact", "TEXT", false, 0));
        _columnsStudentLogin.put("PhotoPath", new TableInfo.Column("PhotoPath", "TEXT", false, 0));
        _columnsStudentLogin.put("DateOfBirthAD", new TableInfo.Column("DateOfBirthAD", "TEXT", false, 0));
        _columnsStudentLogin.put("DOBNY", new TableInfo.Column("DOBNY", "INTEGER", true, 0));
        _columnsStudentLogin.put("DOBNM", new TableInfo.Column("DOBNM", "INTEGER", true, 0));
        _columnsStudentLogin.put("DOBND", new TableInfo.Column("DOBND", "INTEGER", true, 0));
        _columnsStudentLogin.put("MarkSheetType", new TableInfo.Column("MarkSheetType", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudentLogin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudentLogin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudentLogin = new TableInfo("StudentLogin", _columnsStudentLogin, _foreignKeysStudentLogin, _indicesStudentLogin);
        final TableInfo _existingStudentLogin = TableInfo.read(_db, "StudentLogin");
        if (! _infoStudentLogin.equals(_existingStudentLogin)) {
          throw new IllegalStateException("Migration didn't properly handle StudentLogin(dynamic.school.informatics.mvvm.model.StudentLogin).\n"
                  + " Expected:\n" + _infoStudentLogin + "\n"
                  + " Found:\n" + _existingStudentLogin);
        }
        // The NOT NULL flags are true for every column except photoPath, mirroring the CREATE
        // statement for this table.
        final HashMap<String, TableInfo.Column> _columnsParentLoginModel = new HashMap<String, TableInfo.Column>(21);
        _columnsParentLoginModel.put("address", new TableInfo.Column("address", "TEXT", true, 0));
        _columnsParentLoginModel.put("autoNumber", new TableInfo.Column("autoNumber", "INTEGER", true, 0));
        _columnsParentLoginModel.put("className", new TableInfo.Column("className", "TEXT", true, 0));
        _columnsParentLoginModel.put("contactNo", new TableInfo.Column("contactNo", "TEXT", true, 0));
        _columnsParentLoginModel.put("dOBND", new TableInfo.Column("dOBND", "INTEGER", true, 0));
        _columnsParentLoginModel.put("dOBNM", new TableInfo.Column("dOBNM", "INTEGER", true, 0));
        _columnsParentLoginModel.put("dOBNY", new TableInfo.Column("dOBNY", "INTEGER", true, 0));
        _columnsParentLoginModel.put("dateOfBirthAD", new TableInfo.Column("dateOfBirthAD", "TEXT", true, 0));
        _columnsParentLoginModel.put("emailId", new TableInfo.Column("emailId", "TEXT", true, 0));
        _columnsParentLoginModel.put("fatherContact", new TableInfo.Column("fatherContact", "TEXT", true, 0));
        _columnsParentLoginModel.put("fatherName", new TableInfo.Column("fatherName", "TEXT", true, 0));
        _columnsParentLoginModel.put("motherContact", new TableInfo.Column("motherContact", "TEXT", true, 0));
        _columnsParentLoginModel.put("motherName", new TableInfo.Column("motherName", "TEXT", true, 0));
        _columnsParentLoginModel.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsParentLoginModel.put("photoPath", new TableInfo.Column("photoPath", "TEXT", false, 0));
        _columnsParentLoginModel.put("regdNo", new TableInfo.Column("regdNo", "TEXT", true, 0));
        _columnsParentLoginModel.put("rollNo", new TableInfo.Column("rollNo", "INTEGER", true, 0));
        _columnsParentLoginModel.put("section", new TableInfo.Column("section", "TEXT", true, 0));
        // studentId carries primary key position 1 even though it is listed late, because the
        // HashMap comparison ignores insertion order.
        _columnsParentLoginModel.put("studentId", new TableInfo.Column("studentId", "INTEGER", true, 1));
        _columnsParentLoginModel.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsParentLoginModel.put("userName", new TableInfo.Column("userName", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParentLoginModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParentLoginModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParentLoginModel = new TableInfo("ParentLoginModel", _columnsParentLoginModel, _foreignKeysParentLoginModel, _indicesParentLoginModel);
        final TableInfo _existingParentLoginModel = TableInfo.read(_db, "ParentLoginModel");
        if (! _infoParentLoginModel.equals(_existingParentLoginModel)) {
          throw new IllegalStateException("Migration didn't properly handle ParentLoginModel(dynamic.school.informatics.mvvm.model.ParentLoginModel).\n"
                  + " Expected:\n" + _infoParentLoginModel + "\n"
                  + " Found:\n" + _existingParentLoginModel);
        }
        // Eight columns, one of which is the autoincrement id.
        final HashMap<String, TableInfo.Column> _columnsTeacherOnlineClassEntity = new HashMap<String, TableInfo.Column>(8);
        // Records only INTEGER, NOT NULL and key position 1 for id; AUTOINCREMENT is not one of
        // the compared properties.
        _columnsTeacherOnlineClassEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTeacherOnlineClassEntity.put("teacherId", new TableInfo.Column("teacherId", "INTEGER", true, 0));
        _columnsTeacherOnlineClassEntity.put("classUrl", new TableInfo.Column("classUrl", "TEXT", true, 0));
        _columnsTeacherOnlineClassEntity.put("subject", new TableInfo.Column("subject", "TEXT", true, 0));
        _columnsTeacherOnlineClassEntity.put("classPwd", new TableInfo.Column("classPwd", "TEXT", true, 0));
        _columnsTeacherOnlineClassEntity.put("classNo", new TableInfo.Column("classNo", "INTEGER", true, 0));
        _columnsTeacherOnlineClassEntity.put("classId", new TableInfo.Column("classId", "TEXT", true, 0));
        _columnsTeacherOnlineClassEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeacherOnlineClassEntity = new HashSet<TableInfo.ForeignKey>(0);
        // Unlike the other three tables, this one expects an index, so its set is sized for one
        // entry.
        final HashSet<TableInfo.Index> _indicesTeacherOnlineClassEntity = new HashSet<TableInfo.Index>(1);
        // The name, unique flag and column list must match the index created in createAllTables,
        // or validation fails.
        _indicesTeacherOnlineClassEntity.add(new TableInfo.Index("index_TeacherOnlineClassEntity_classId", true, Arrays.asList("classId")));
        final TableInfo _infoTeacherOnlineClassEntity = new TableInfo("TeacherOnlineClassEntity", _columnsTeacherOnlineClassEntity, _foreignKeysTeacherOnlineClassEntity, _indicesTeacherOnlineClassEntity);
        final TableInfo _existingTeacherOnlineClassEntity = TableInfo.read(_db, "TeacherOnlineClassEntity");
        if (! _infoTeacherOnlineClassEntity.equals(_existingTeacherOnlineClassEntity)) {
          throw new IllegalStateException("Migration didn't properly handle TeacherOnlineClassEntity(dynamic.school.teacher.mvvm.model.local.classroom.TeacherOnlineClassEntity).\n"
                  + " Expected:\n" + _infoTeacherOnlineClassEntity + "\n"
                  + " Found:\n" + _existingTeacherOnlineClassEntity);
        }
      }
    }, "2f6e3205cd1194c312d8b17fdc16460c", "a8b7c2bdde4aae80fece64c68f36dc76");
    // Passes the file name from the Room configuration (dynamic_school, as set by AppDatabase) and
    // the callback above to the helper factory chosen by the builder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views. The tracker
    // watches exactly the four table names below, so adding an entity requires adding its name
    // here.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LoginModel","StudentLogin","ParentLoginModel","TeacherOnlineClassEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the deletes
    // and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETEs share one transaction, so a failure in any of them rolls back the whole
      // clear.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LoginModel`");
      _db.execSQL("DELETE FROM `StudentLogin`");
      _db.execSQL("DELETE FROM `ParentLoginModel`");
      _db.execSQL("DELETE FROM `TeacherOnlineClassEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded: endTransaction commits or rolls back, and then
      // the write-ahead log is checkpointed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already holds an
      // outer transaction on this connection.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so the space freed by the deletes is returned.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LoginDao getLoginDao() {
    // Fast path without locking once the DAO exists. Inside the lock the field is checked again,
    // so if two threads both see null, only the first creates LoginDao_Impl and the second returns
    // that same object.
    if (_loginDao != null) {
      return _loginDao;
    } else {
      synchronized(this) {
        if(_loginDao == null) {
          _loginDao = new LoginDao_Impl(this);
        }
        return _loginDao;
      }
    }
  }

  @Override
  public ParentLoginDao getParentLoginDao() {
    // Same double-checked creation as getLoginDao, yielding one ParentLoginDao_Impl per database
    // object.
    if (_parentLoginDao != null) {
      return _parentLoginDao;
    } else {
      synchronized(this) {
        if(_parentLoginDao == null) {
          _parentLoginDao = new ParentLoginDao_Impl(this);
        }
        return _parentLoginDao;
      }
    }
  }

  @Override
  public StudentLoginDao getStudentLoginDao() {
    // Same double-checked creation, yielding one StudentLoginDao_Impl per database object.
    if (_studentLoginDao != null) {
      return _studentLoginDao;
    } else {
      synchronized(this) {
        if(_studentLoginDao == null) {
          _studentLoginDao = new StudentLoginDao_Impl(this);
        }
        return _studentLoginDao;
      }
    }
  }

  @Override
  public TeacherOnlineClassDao getTeacherOnlineClassDao() {
    // Same double-checked creation, yielding one TeacherOnlineClassDao_Impl per database object.
    if (_teacherOnlineClassDao != null) {
      return _teacherOnlineClassDao;
    } else {
      synchronized(this) {
        if(_teacherOnlineClassDao == null) {
          _teacherOnlineClassDao = new TeacherOnlineClassDao_Impl(this);
        }
        return _teacherOnlineClassDao;
      }
    }
  }
}
