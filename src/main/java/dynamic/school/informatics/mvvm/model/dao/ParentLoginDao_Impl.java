/*
 * Implements ParentLoginDao by running SQL against the ParentLoginModel table of the given
 * RoomDatabase. The constructor prepares an insertion adapter that binds twenty-one
 * ParentLoginModel fields to an INSERT OR REPLACE statement, plus a shared DELETE statement. Both
 * writes run inside a transaction closed in a finally block, so a failed batch or delete leaves
 * the table unchanged. getAll resolves column indexes by name, reads every column of a row into
 * locals, and only then builds the row object through a single twenty-one-argument constructor.
 * The query object, cursor and shared statement are released in finally blocks whether the call
 * succeeds or throws.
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

import dynamic.school.informatics.mvvm.model.ParentLoginModel;

import java.util.ArrayList;
import java.util.List;

public final class ParentLoginDao_Impl implements ParentLoginDao {
  /**
   * Database that compiles the statements below and owns the transactions that insert and
   * deleteAll open.
   */
  private final RoomDatabase __db;

  /**
   * Compiled insert reused for every entity of a list, with fresh bindings per row.
   */
  private final EntityInsertionAdapter<ParentLoginModel> __insertionAdapterOfParentLoginModel;

  /**
   * Shared DELETE statement; it must be acquired before use and released afterwards so later
   * deleteAll calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ParentLoginDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParentLoginModel = new EntityInsertionAdapter<ParentLoginModel>(__db) {
      @Override
      public String createQuery() {
        // Placeholder N takes the Nth listed column, so bind below must follow this exact order:
        // address is position 1 and userName is position 21. A row clashing with an existing key
        // replaces it rather than aborting the insert.
        return "INSERT OR REPLACE INTO `ParentLoginModel`(`address`,`autoNumber`,`className`,`contactNo`,`dOBND`,`dOBNM`,`dOBNY`,`dateOfBirthAD`,`emailId`,`fatherContact`,`fatherName`,`motherContact`,`motherName`,`name`,`photoPath`,`regdNo`,`rollNo`,`section`,`studentId`,`userId`,`userName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParentLoginModel value) {
        // Null String fields are written with bindNull, so they are stored as SQL NULL and read
        // back by getAll as null.
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
        // Int fields are widened to long and always bound, so from this path autoNumber, rollNo,
        // studentId, userId and the three DOB parts never hold NULL.
        stmt.bindLong(2, value.getAutoNumber());
        if (value.getClassName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClassName());
        }
        if (value.getContactNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContactNo());
        }
        // These three go to positions 5, 6 and 7 in the order dOBND, dOBNM, dOBNY, matching the
        // column list; swapping two of them would still compile but store values in the wrong
        // columns.
        stmt.bindLong(5, value.getDOBND());
        stmt.bindLong(6, value.getDOBNM());
        stmt.bindLong(7, value.getDOBNY());
        if (value.getDateOfBirthAD() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDateOfBirthAD());
        }
        if (value.getEmailId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmailId());
        }
        if (value.getFatherContact() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFatherContact());
        }
        if (value.getFatherName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFatherName());
        }
        if (value.getMotherContact() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMotherContact());
        }
        if (value.getMotherName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMotherName());
        }
        if (value.getName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getName());
        }
        if (value.getPhotoPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPhotoPath());
        }
        if (value.getRegdNo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRegdNo());
        }
        stmt.bindLong(17, value.getRollNo());
        if (value.getSection() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSection());
        }
        stmt.bindLong(19, value.getStudentId());
        stmt.bindLong(20, value.getUserId());
        if (value.getUserName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUserName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the whole table with no WHERE clause, so the statement has no arguments and is
        // shared unchanged between calls.
        final String _query = "DELETE FROM ParentLoginModel";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<ParentLoginModel> loginModelList) {
    // Room rejects this blocking call from a context tied to a suspending transaction before it
    // starts its own transaction.
    __db.assertNotSuspendingTransaction();
    // All rows of the list go in together: an exception in bind or insert skips
    // setTransactionSuccessful, and endTransaction then rolls everything back. An empty list
    // commits without writing anything.
    __db.beginTransaction();
    try {
      __insertionAdapterOfParentLoginModel.insert(loginModelList);
      __db.setTransactionSuccessful();
    } finally {
      // Always runs; it commits only when setTransactionSuccessful was reached above.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in the finally block, so
    // the statement is handed back even when the delete fails.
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
  public List<ParentLoginModel> getAll() {
    final String _sql = "SELECT * FROM ParentLoginModel ";
    // Pooled query with zero bind arguments, since the SELECT has no placeholders; released after
    // the cursor in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are resolved by name once before the loop, so the mapping does not rely on
      // physical column order, and a missing column throws here instead of filling fields from the
      // wrong column.
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAutoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "autoNumber");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
      final int _cursorIndexOfContactNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNo");
      final int _cursorIndexOfDOBND = CursorUtil.getColumnIndexOrThrow(_cursor, "dOBND");
      final int _cursorIndexOfDOBNM = CursorUtil.getColumnIndexOrThrow(_cursor, "dOBNM");
      final int _cursorIndexOfDOBNY = CursorUtil.getColumnIndexOrThrow(_cursor, "dOBNY");
      final int _cursorIndexOfDateOfBirthAD = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirthAD");
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
      final int _cursorIndexOfFatherContact = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherContact");
      final int _cursorIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherName");
      final int _cursorIndexOfMotherContact = CursorUtil.getColumnIndexOrThrow(_cursor, "motherContact");
      final int _cursorIndexOfMotherName = CursorUtil.getColumnIndexOrThrow(_cursor, "motherName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfRegdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "regdNo");
      final int _cursorIndexOfRollNo = CursorUtil.getColumnIndexOrThrow(_cursor, "rollNo");
      final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
      final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      // Presized from the row count; an empty table gives an empty list, never null.
      final List<ParentLoginModel> _result = new ArrayList<ParentLoginModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ParentLoginModel _item;
        // Every column is read into a local first because ParentLoginModel is built in one
        // constructor call that needs all values at once.
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final int _tmpAutoNumber;
        _tmpAutoNumber = _cursor.getInt(_cursorIndexOfAutoNumber);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        final String _tmpContactNo;
        _tmpContactNo = _cursor.getString(_cursorIndexOfContactNo);
        final int _tmpDOBND;
        _tmpDOBND = _cursor.getInt(_cursorIndexOfDOBND);
        final int _tmpDOBNM;
        _tmpDOBNM = _cursor.getInt(_cursorIndexOfDOBNM);
        final int _tmpDOBNY;
        _tmpDOBNY = _cursor.getInt(_cursorIndexOfDOBNY);
        final String _tmpDateOfBirthAD;
        _tmpDateOfBirthAD = _cursor.getString(_cursorIndexOfDateOfBirthAD);
        final String _tmpEmailId;
        _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
        final String _tmpFatherContact;
        _tmpFatherContact = _cursor.getString(_cursorIndexOfFatherContact);
        final String _tmpFatherName;
        _tmpFatherName = _cursor.getString(_cursorIndexOfFatherName);
        final String _tmpMotherContact;
        _tmpMotherContact = _cursor.getString(_cursorIndexOfMotherContact);
        final String _tmpMotherName;
        _tmpMotherName = _cursor.getString(_cursorIndexOfMotherName);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPhotoPath;
        _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
        final String _tmpRegdNo;
        _tmpRegdNo = _cursor.getString(_cursorIndexOfRegdNo);
        final int _tmpRollNo;
        _tmpRollNo = _cursor.getInt(_cursorIndexOfRollNo);
        final String _tmpSection;
        _tmpSection = _cursor.getString(_cursorIndexOfSection);
        final int _tmpStudentId;
        _tmpStudentId = _cursor.getInt(_cursorIndexOfStudentId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        // Argument order must match the constructor's parameter order, which follows the column
        // list; two adjacent String arguments such as fatherName and motherName swapped would
        // compile and silently mix up the fields.
        _item = new ParentLoginModel(_tmpAddress,_tmpAutoNumber,_tmpClassName,_tmpContactNo,_tmpDOBND,_tmpDOBNM,_tmpDOBNY,_tmpDateOfBirthAD,_tmpEmailId,_tmpFatherContact,_tmpFatherName,_tmpMotherContact,_tmpMotherName,_tmpName,_tmpPhotoPath,_tmpRegdNo,_tmpRollNo,_tmpSection,_tmpStudentId,_tmpUserId,_tmpUserName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a lookup or read throws, so the cursor is closed and the pooled query
      // returned on every path.
      _cursor.close();
      _statement.release();
    }
  }
}
