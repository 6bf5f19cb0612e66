/*
 * Stores, deletes and reads StudentLogin rows in the StudentLogin table of a Room database. insert
 * writes a list inside one transaction with INSERT OR REPLACE, deleteAll empties the table with a
 * reused compiled statement, and getAll reads every row back into new StudentLogin objects by
 * column name. The 22 columns appear in the same order in the insert column list, in bind's
 * 1-based parameter indexes and in getAll's setters, so a new column must be added in all three
 * places.
 */
package dynamic.school.informatics.mvvm.model.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import dynamic.school.informatics.mvvm.model.StudentLogin;

import java.util.ArrayList;
import java.util.List;

public final class StudentLoginDao_Impl implements StudentLoginDao {
  /**
   * The database all three operations run against and open their transactions on.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the insert once and binds one StudentLogin per execution.
   */
  private final EntityInsertionAdapter<StudentLogin> __insertionAdapterOfStudentLogin;

  /**
   * A DELETE statement that acquire hands out and release takes back, so repeated deleteAll calls
   * can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StudentLoginDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudentLogin = new EntityInsertionAdapter<StudentLogin>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing row's unique key, such as a primary
        // key, deletes that row and takes its place instead of failing the insert; the 22 columns
        // match the 22 placeholders.
        return "INSERT OR REPLACE INTO `StudentLogin`(`StudentId`,`UserId`,`AutoNumber`,`Name`,`Address`,`ClassName`,`Section`,`RollNo`,`RegdNo`,`EmailId`,`ContactNo`,`UserName`,`FatherName`,`FatherContact`,`MotherName`,`MotherContact`,`PhotoPath`,`DateOfBirthAD`,`DOBNY`,`DOBNM`,`DOBND`,`MarkSheetType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudentLogin value) {
        // Parameters are 1-based and follow the column list above: 1 is StudentId, 4 is Name, 22
        // is MarkSheetType. Int getters are bound as longs with no null check.
        stmt.bindLong(1, value.getStudentId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getAutoNumber());
        // Each String field is checked first and bound as SQL NULL when absent, since bindString
        // rejects null.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getClassName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getClassName());
        }
        if (value.getSection() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSection());
        }
        stmt.bindLong(8, value.getRollNo());
        if (value.getRegdNo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRegdNo());
        }
        if (value.getEmailId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmailId());
        }
        if (value.getContactNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContactNo());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserName());
        }
        if (value.getFatherName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFatherName());
        }
        if (value.getFatherContact() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFatherContact());
        }
        if (value.getMotherName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMotherName());
        }
        if (value.getMotherContact() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMotherContact());
        }
        if (value.getPhotoPath() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPhotoPath());
        }
        if (value.getDateOfBirthAD() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDateOfBirthAD());
        }
        // The last four fields are ints and go in as longs at positions 19 to 22.
        stmt.bindLong(19, value.getDOBNY());
        stmt.bindLong(20, value.getDOBNM());
        stmt.bindLong(21, value.getDOBND());
        stmt.bindLong(22, value.getMarkSheetType());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every StudentLogin row is removed.
        final String _query = "DELETE FROM StudentLogin";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<StudentLogin> studentLogins) {
    // Throws if called from inside a suspending coroutine transaction, where a blocking call like
    // this one is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each element in list order with the shared compiled statement; an empty list runs
      // no insert and commits an empty transaction.
      __insertionAdapterOfStudentLogin.insert(studentLogins);
      // Marked successful only after every row went in; if any insert throws, this line is skipped
      // and endTransaction rolls all of them back, so the list lands whole or not at all.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not an exception occurred, committing or rolling back and ending the
      // transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after it ends, so the
    // shared statement is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<StudentLogin> getAll() {
    // Selects every row with no ORDER BY, so the list follows whatever order SQLite scans the
    // table in.
    final String _sql = "SELECT * FROM StudentLogin ";
    // Takes a pooled query object with no bound arguments; it is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs at once on the calling thread and returns a cursor that must be closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException rather than reading the wrong one.
      final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "StudentId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfAutoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "AutoNumber");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "ClassName");
      final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "Section");
      final int _cursorIndexOfRollNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RollNo");
      final int _cursorIndexOfRegdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RegdNo");
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmailId");
      final int _cursorIndexOfContactNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactNo");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
      final int _cursorIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "FatherName");
      final int _cursorIndexOfFatherContact = CursorUtil.getColumnIndexOrThrow(_cursor, "FatherContact");
      final int _cursorIndexOfMotherName = CursorUtil.getColumnIndexOrThrow(_cursor, "MotherName");
      final int _cursorIndexOfMotherContact = CursorUtil.getColumnIndexOrThrow(_cursor, "MotherContact");
      final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "PhotoPath");
      final int _cursorIndexOfDateOfBirthAD = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfBirthAD");
      final int _cursorIndexOfDOBNY = CursorUtil.getColumnIndexOrThrow(_cursor, "DOBNY");
      final int _cursorIndexOfDOBNM = CursorUtil.getColumnIndexOrThrow(_cursor, "DOBNM");
      final int _cursorIndexOfDOBND = CursorUtil.getColumnIndexOrThrow(_cursor, "DOBND");
      final int _cursorIndexOfMarkSheetType = CursorUtil.getColumnIndexOrThrow(_cursor, "MarkSheetType");
      // Sized to the row count so the list does not grow while rows are added; zero rows give an
      // empty list, never null.
      final List<StudentLogin> _result = new ArrayList<StudentLogin>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so each row is
      // read exactly once.
      while(_cursor.moveToNext()) {
        final StudentLogin _item;
        // A fresh object per row, filled through its setters in column order.
        _item = new StudentLogin();
        final int _tmpStudentId;
        // Int columns are read with getInt and set right away; the same read-then-set pair repeats
        // for all 22 columns.
        _tmpStudentId = _cursor.getInt(_cursorIndexOfStudentId);
        _item.setStudentId(_tmpStudentId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpAutoNumber;
        _tmpAutoNumber = _cursor.getInt(_cursorIndexOfAutoNumber);
        _item.setAutoNumber(_tmpAutoNumber);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        _item.setClassName(_tmpClassName);
        final String _tmpSection;
        _tmpSection = _cursor.getString(_cursorIndexOfSection);
        _item.setSection(_tmpSection);
        final int _tmpRollNo;
        _tmpRollNo = _cursor.getInt(_cursorIndexOfRollNo);
        _item.setRollNo(_tmpRollNo);
        final String _tmpRegdNo;
        _tmpRegdNo = _cursor.getString(_cursorIndexOfRegdNo);
        _item.setRegdNo(_tmpRegdNo);
        final String _tmpEmailId;
        _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
        _item.setEmailId(_tmpEmailId);
        final String _tmpContactNo;
        _tmpContactNo = _cursor.getString(_cursorIndexOfContactNo);
        _item.setContactNo(_tmpContactNo);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpFatherName;
        _tmpFatherName = _cursor.getString(_cursorIndexOfFatherName);
        _item.setFatherName(_tmpFatherName);
        final String _tmpFatherContact;
        _tmpFatherContact = _cursor.getString(_cursorIndexOfFatherContact);
        _item.setFatherContact(_tmpFatherContact);
        final String _tmpMotherName;
        _tmpMotherName = _cursor.getString(_cursorIndexOfMotherName);
        _item.setMotherName(_tmpMotherName);
        final String _tmpMotherContact;
        _tmpMotherContact = _cursor.getString(_cursorIndexOfMotherContact);
        _item.setMotherContact(_tmpMotherContact);
        final String _tmpPhotoPath;
        _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
        _item.setPhotoPath(_tmpPhotoPath);
        final String _tmpDateOfBirthAD;
        _tmpDateOfBirthAD = _cursor.getString(_cursorIndexOfDateOfBirthAD);
        _item.setDateOfBirthAD(_tmpDateOfBirthAD);
        final int _tmpDOBNY;
        _tmpDOBNY = _cursor.getInt(_cursorIndexOfDOBNY);
        _item.setDOBNY(_tmpDOBNY);
        final int _tmpDOBNM;
        _tmpDOBNM = _cursor.getInt(_cursorIndexOfDOBNM);
        _item.setDOBNM(_tmpDOBNM);
        final int _tmpDOBND;
        _tmpDOBND = _cursor.getInt(_cursorIndexOfDOBND);
        _item.setDOBND(_tmpDOBND);
        final int _tmpMarkSheetType;
        _tmpMarkSheetType = _cursor.getInt(_cursorIndexOfMarkSheetType);
        _item.setMarkSheetType(_tmpMarkSheetType);
        // Added only after all 22 fields are set.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query back to its pool happen even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
