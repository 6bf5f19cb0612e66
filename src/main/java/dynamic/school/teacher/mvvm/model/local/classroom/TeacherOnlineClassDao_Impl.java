/*
 * Implements the online-class DAO directly over a RoomDatabase. Inserts go through one reusable
 * insertion adapter inside a transaction. The select runs a bound query and maps each cursor row
 * back into a TeacherOnlineClassEntity. The adapter's bind order must match the column list in its
 * SQL. The select's constructor arguments must match the entity constructor's parameter order.
 */
package dynamic.school.teacher.mvvm.model.local.classroom;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class TeacherOnlineClassDao_Impl implements TeacherOnlineClassDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TeacherOnlineClassEntity> __insertionAdapterOfTeacherOnlineClassEntity;

  public TeacherOnlineClassDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeacherOnlineClassEntity = new EntityInsertionAdapter<TeacherOnlineClassEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so 0 is never written as the id. OR REPLACE
        // removes a conflicting row before inserting the new one.
        return "INSERT OR REPLACE INTO `TeacherOnlineClassEntity`(`id`,`teacherId`,`classUrl`,`subject`,`classPwd`,`classNo`,`classId`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeacherOnlineClassEntity value) {
        // Parameter indexes are 1-based and follow the column list above. The string getters must
        // not return null, because bindString rejects null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTeacherId());
        stmt.bindString(3, value.getClassUrl());
        stmt.bindString(4, value.getSubject());
        stmt.bindString(5, value.getClassPwd());
        stmt.bindLong(6, value.getClassNo());
        stmt.bindString(7, value.getClassId());
        stmt.bindLong(8, value.getCreatedAt());
      }
    };
  }

  @Override
  public void insert(final TeacherOnlineClassEntity entity) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
    // rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTeacherOnlineClassEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TeacherOnlineClassEntity> selectAllUnexpired(final long since) {
    final String _sql = "SELECT * FROM TeacherOnlineClassEntity WHERE createdAt >= ? ORDER BY createdAt DESC";
    // Takes a pooled statement with one argument slot; the finally block returns it with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, since);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each index is looked up once by name and throws if the column is missing, so the loop
      // below reads every row by position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTeacherId = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherId");
      final int _cursorIndexOfClassUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "classUrl");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfClassPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "classPwd");
      final int _cursorIndexOfClassNo = CursorUtil.getColumnIndexOrThrow(_cursor, "classNo");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final List<TeacherOnlineClassEntity> _result = new ArrayList<TeacherOnlineClassEntity>(_cursor.getCount());
      // With since = 1000, rows created at 1500 and at 1000 come back in that order, and a row
      // created at 999 is skipped.
      while (_cursor.moveToNext()) {
        _result.add(new TeacherOnlineClassEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfTeacherId),
            _cursor.getString(_cursorIndexOfClassUrl), _cursor.getString(_cursorIndexOfSubject), _cursor.getString(_cursorIndexOfClassPwd),
            _cursor.getLong(_cursorIndexOfClassNo), _cursor.getString(_cursorIndexOfClassId), _cursor.getLong(_cursorIndexOfCreatedAt)));
      }
      return _result;
    } finally {
      // Runs even when mapping a row throws, so the cursor is closed and the statement released in
      // every case.
      _cursor.close();
      _statement.release();
    }
  }
}
