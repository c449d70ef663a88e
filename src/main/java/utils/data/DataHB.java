package utils.data;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import org.hibernate.HibernateException;
import org.hibernate.usertype.UserType;

public class DataHB extends Data implements UserType {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Cria uma nova data com a data atual.
	 */
	public DataHB() {
		super();
	}
	
	/**
	 * Cria uma nova data com os milisegundos passados.
	 * @param milisegundos
	 */
	public DataHB(long milisegundos) {
		super(milisegundos);
	}

	@Override
	public Class<DataHB> returnedClass() {
		return DataHB.class;
	}

	@Override
	public int[] sqlTypes() {
		return new int[] { Types.TIMESTAMP };
	}

	@Override
	public Object nullSafeGet(ResultSet rs, String[] names, Object owner)
			throws HibernateException, SQLException {
		// A NULL column maps to null rather than to a date.
		Timestamp ts = rs.getTimestamp(names[0]);
		if (ts == null)
			return null;
        // The value is returned as a new DataHB built from the timestamp's milliseconds.
        return new DataHB(ts.getTime());
    }

	@Override
	public void nullSafeSet(PreparedStatement st, Object value, int index)
			throws HibernateException, SQLException {
		// Values of any type other than Data, Timestamp or null set nothing on the statement.
		if (value instanceof Data) {
			st.setTimestamp(index, new Timestamp(((Data) value).getTimeInMillis()));
		}
		else if (value instanceof Timestamp) {
			st.setTimestamp(index, (Timestamp)value);
		}
		else if (value == null) {
			st.setNull(index, Types.TIMESTAMP);
		}
	}

	@Override
	public boolean equals(Object x, Object y) throws HibernateException {
		// Both are Data: deepCopy keeps the type, and a snapshot read back from the database is a
		// DataHB. Two nulls are equal; one null differs.
		if (x == null || y == null)
			return x == y;
		if (((Data) x).getTimeInMillis() == ((Data) y).getTimeInMillis())
			return true;
		return false;
	}

	@Override
	public Object deepCopy(Object value) throws HibernateException {
		// The copy is a DataHB, the mapped class, with the same milliseconds. null stays null.
		if (value == null)
			return null;
		return new DataHB(((Data) value).getTimeInMillis());
	}

	@Override
	public boolean isMutable() {
		return false;
	}

	@Override
	public int hashCode(Object value) throws HibernateException {
		// Only the milliseconds, which are what equals compares.
		return Long.hashCode(((Data) value).getTimeInMillis());
	}

	
	@Override
	public Object replace(Object original, Object target, Object owner)
			throws HibernateException {
		// Not mutable, so the original itself is what a merge copies.
		return original;
	}

	@Override
	public Object assemble(Serializable cached, Object owner) throws HibernateException {
		return cached;
	}

	@Override
	public Serializable disassemble(Object value) throws HibernateException {
		// Data is Serializable, so the value is cached as it is.
		return (Serializable) value;
	}

}
