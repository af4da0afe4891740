/*
 * Turns the current row of a ResultSet into one object.
 */
package dx.jdbcUtil;

import java.sql.ResultSet;

public interface RowMapper<T> {
	
	public T mapRow(ResultSet rs)throws Exception;
	
}
