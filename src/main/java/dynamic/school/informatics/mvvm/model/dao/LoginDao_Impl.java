/*
 * Implements LoginDao over a RoomDatabase by running SQL against the LoginModel table. The
 * constructor builds two reusable pieces tied to the same database: an insertion adapter that
 * binds seventeen LoginModel fields to an INSERT OR REPLACE statement, and a shared DELETE
 * statement. insert and deleteAll each run their write inside a transaction that is ended in a
 * finally block, so a failure leaves the table as it was. getAll runs a SELECT *, resolves each
 * column index by name once, then copies every row into a new LoginModel through its setters. The
 * shared delete statement, the query object and the cursor are all released in finally blocks.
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

import dynamic.school.informatics.mvvm.model.LoginModel;

import java.util.ArrayList;
import java.util.List;

public final class LoginDao_Impl implements LoginDao {
  /**
   * Database that every statement here is compiled against and that owns the transactions opened
   * below.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled insert and rebinds it for each entity, so one list insert reuses a single
   * compiled statement for every row.
   */
  private final EntityInsertionAdapter<LoginModel> __insertionAdapterOfLoginModel;

  /**
   * Reusable DELETE statement; deleteAll must acquire it before use and release it afterwards so
   * the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LoginDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginModel = new EntityInsertionAdapter<LoginModel>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions used in bind below: the Nth listed column
        // takes placeholder N, so adding or reordering a column means renumbering the bind calls.
        // With OR REPLACE, a row that clashes with an existing key replaces that row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `LoginModel`(`EmployeeId`,`UserId`,`Name`,`EmployeeCode`,`PhotoPath`,`Address`,`EmailId`,`ContactNo`,`CitizenshipNo`,`PanId`,`FatherName`,`MotherName`,`DateOfBirthAD`,`DOBNY`,`DOBNM`,`DOBND`,`MarkSheetType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginModel value) {
        // Positions are 1-based to match the placeholders, and the int getters are widened to long
        // for bindLong. For example EmailId is the seventh listed column, so its value goes to
        // position 7.
        stmt.bindLong(1, value.getEmployeeId());
        stmt.bindLong(2, value.getUserId());
        // Each String field is checked first so that a null is written with bindNull as SQL NULL,
        // and bindString only ever receives a non-null value.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getEmployeeCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmployeeCode());
        }
        if (value.getPhotoPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhotoPath());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getEmailId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmailId());
        }
        if (value.getContactNo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContactNo());
        }
        if (value.getCitizenshipNo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCitizenshipNo());
        }
        if (value.getPanId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPanId());
        }
        if (value.getFatherName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFatherName());
        }
        if (value.getMotherName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMotherName());
        }
        if (value.getDateOfBirthAD() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDateOfBirthAD());
        }
        // The three DOB parts and MarkSheetType are primitive ints, so this path always binds a
        // number for them and never stores NULL in those columns.
        stmt.bindLong(14, value.getDOBNY());
        stmt.bindLong(15, value.getDOBNM());
        stmt.bindLong(16, value.getDOBND());
        stmt.bindLong(17, value.getMarkSheetType());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row with no WHERE clause, so the statement takes no arguments and can be
        // shared unchanged across calls.
        final String _query = "DELETE FROM LoginModel";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<LoginModel> loginModelList) {
    // Room's guard against running this blocking call from a context tied to a suspending
    // transaction, checked before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction: if any row fails to bind or insert,
    // setTransactionSuccessful is skipped and endTransaction rolls back, so none of the list is
    // stored. An empty list commits a transaction that writes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginModel.insert(loginModelList);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on exception; it commits only when setTransactionSuccessful was
      // reached.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only after it
    // ends, in the finally block, so it is handed back even if the delete throws.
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
  public List<LoginModel> getAll() {
    final String _sql = "SELECT * FROM LoginModel ";
    // Takes a pooled query object with zero bind arguments, because this SELECT has no
    // placeholders; it is released in the finally block together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not rely
      // on the table's physical column order; a column missing from the result throws here instead
      // of mapping rows wrongly.
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfEmployeeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeCode");
      final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "PhotoPath");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmailId");
      final int _cursorIndexOfContactNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactNo");
      final int _cursorIndexOfCitizenshipNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CitizenshipNo");
      final int _cursorIndexOfPanId = CursorUtil.getColumnIndexOrThrow(_cursor, "PanId");
      final int _cursorIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "FatherName");
      final int _cursorIndexOfMotherName = CursorUtil.getColumnIndexOrThrow(_cursor, "MotherName");
      final int _cursorIndexOfDateOfBirthAD = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfBirthAD");
      final int _cursorIndexOfDOBNY = CursorUtil.getColumnIndexOrThrow(_cursor, "DOBNY");
      final int _cursorIndexOfDOBNM = CursorUtil.getColumnIndexOrThrow(_cursor, "DOBNM");
      final int _cursorIndexOfDOBND = CursorUtil.getColumnIndexOrThrow(_cursor, "DOBND");
      final int _cursorIndexOfMarkSheetType = CursorUtil.getColumnIndexOrThrow(_cursor, "MarkSheetType");
      // Presized from the row count; an empty table yields an empty list, never null.
      final List<LoginModel> _result = new ArrayList<LoginModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LoginModel _item;
        // LoginModel is built with its no-argument constructor and filled through setters, so each
        // column read must be paired with the matching setter.
        _item = new LoginModel();
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        _item.setEmployeeId(_tmpEmployeeId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpName;
        // getString returns null for a SQL NULL, so a null string stored by insert comes back as
        // null.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpEmployeeCode;
        _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        _item.setEmployeeCode(_tmpEmployeeCode);
        final String _tmpPhotoPath;
        _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
        _item.setPhotoPath(_tmpPhotoPath);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpEmailId;
        _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
        _item.setEmailId(_tmpEmailId);
        final String _tmpContactNo;
        _tmpContactNo = _cursor.getString(_cursorIndexOfContactNo);
        _item.setContactNo(_tmpContactNo);
        final String _tmpCitizenshipNo;
        _tmpCitizenshipNo = _cursor.getString(_cursorIndexOfCitizenshipNo);
        _item.setCitizenshipNo(_tmpCitizenshipNo);
        final String _tmpPanId;
        _tmpPanId = _cursor.getString(_cursorIndexOfPanId);
        _item.setPanId(_tmpPanId);
        final String _tmpFatherName;
        _tmpFatherName = _cursor.getString(_cursorIndexOfFatherName);
        _item.setFatherName(_tmpFatherName);
        final String _tmpMotherName;
        _tmpMotherName = _cursor.getString(_cursorIndexOfMotherName);
        _item.setMotherName(_tmpMotherName);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query object run even if a column lookup or read
      // throws, so the pooled query can be reused.
      _cursor.close();
      _statement.release();
    }
  }
}
