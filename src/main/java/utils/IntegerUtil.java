/*
 * Converts between strings and int or Integer: toOInteger returns null on bad input, toInteger
 * returns 0, and toString of a null Integer returns an empty string.
 */
package utils;

public class IntegerUtil {
	public static Integer toOInteger( String numero ) {
		try	{
			return Integer.parseInt( numero );
		}
		catch ( Exception e ) {
			return null;
		}
	}

	public static int toInteger( String numero ) {
		try	{
			return Integer.parseInt( numero );
		}
		catch ( Exception e ) {
			return 0;
		}
	}
	
	public static String toString( int numero ){
		try	{
			return Integer.toString( numero );
		}
		catch ( Exception e ) {
			return new String();
		}
	}
	
	public static String toString( Integer numero ){
		try	{
			return numero.toString();
		}
		catch ( Exception e ) {
			return new String();
		}
	}
	
}
