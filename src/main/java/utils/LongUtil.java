/*
 * Same conversions for long: toOLong gives null and toLong gives 0 on unparseable input, and
 * toString of a null Long gives an empty string.
 */
package utils;

public class LongUtil	{
	
	public static Long toOLong( String numero ) {
		try	{
			return Long.parseLong( numero );
		}
		catch ( Exception e ) {
			return null;
		}
	}

	public static long toLong( String numero ) {
		try	{
			return Long.parseLong( numero );
		}
		catch ( Exception e ) {
			return 0;
		}
	}

	public static String toString( long numero ){
		try	{
			return Long.toString( numero );
		}
		catch ( Exception e ) {
			return new String();
		}
	}
	
	public static String toString( Long numero ){
		try	{
			return numero.toString();
		}
		catch ( Exception e ) {
			return new String();
		}
	}

}
