package utils;

import java.text.NumberFormat;
import java.util.Locale;

public class DoubleUtil {
	

	/**
	 * Grouping is off and fraction digits are capped with half-even rounding: 1234.5678 with 2
	 * gives 1234.57 in a locale that uses a dot, and 2.5 with 0 gives 2.
	 */
	public static String toString( double numero, int fracionario ) {
		try	{
			NumberFormat numberFormat = NumberFormat.getNumberInstance();
			numberFormat.setGroupingUsed( false );
			numberFormat.setMaximumFractionDigits( fracionario );
			return numberFormat.format( numero );
		}
		catch ( Exception e ) {
			return new String();
		}
	}
	
	/**
	 * A null number makes format throw, which becomes an empty string. The integer minimum pads
	 * with zeros and the maximum drops high digits: 5 with minimum 3 gives 005, and 1234 with
	 * maximum 2 gives 34.
	 */
	public static String toString( Double numero, int minimoIntegerDigito, int maximoIntegerDigito, int minimoFracionarios, int maximoFracionarios, boolean separadorGrupo ) {
		try	{
			NumberFormat numberFormat = NumberFormat.getNumberInstance();
			numberFormat.setMinimumIntegerDigits( minimoIntegerDigito );
			numberFormat.setMaximumIntegerDigits( maximoIntegerDigito );
			numberFormat.setMinimumFractionDigits( minimoFracionarios );
			numberFormat.setMaximumFractionDigits( maximoFracionarios );
			numberFormat.setGroupingUsed( separadorGrupo );
			return numberFormat.format( numero );
		}
		catch ( Exception e ) {
			return new String();
		}
	}
	
	/**
	 * Integer digits keep NumberFormat's defaults; only the fraction digits and grouping are set.
	 */
	public static String toString( Double numero, int minimoFracionarios, int maximoFracionarios, boolean separadorGrupo ) {
		try	{
			NumberFormat numberFormat = NumberFormat.getNumberInstance();
			numberFormat.setMinimumFractionDigits( minimoFracionarios );
			numberFormat.setMaximumFractionDigits( maximoFracionarios );
			numberFormat.setGroupingUsed( separadorGrupo );
			return numberFormat.format( numero );
		}
		catch ( Exception e ) {
			return new String();
		}
	}
	
	public static String toString( double numero, int minimoInteiros, int maximoInteiros, int minimoFracionarios, int maximoFracionarios, boolean separadorGrupo ) {
		try	{
			NumberFormat numberFormat = NumberFormat.getNumberInstance();
			numberFormat.setMinimumIntegerDigits( minimoInteiros );
			numberFormat.setMaximumIntegerDigits( maximoInteiros );

			numberFormat.setMinimumFractionDigits( minimoFracionarios );
			numberFormat.setMaximumFractionDigits( maximoFracionarios );
			
			numberFormat.setGroupingUsed( separadorGrupo );

			return numberFormat.format( numero );
		}
		catch ( Exception e ) {
			return new String();
		}
	}

	/**
	 * Same as the previous overload, but the separators follow the given locale instead of the
	 * default one.
	 */
	public static String toString( double numero, int minimoInteiros, int maximoInteiros, int minimoFracionarios, int maximoFracionarios, boolean separadorGrupo, Locale locale ) {
		try	{
			NumberFormat numberFormat = NumberFormat.getNumberInstance( locale );
			numberFormat.setMinimumIntegerDigits( minimoInteiros );
			numberFormat.setMaximumIntegerDigits( maximoInteiros );

			numberFormat.setMinimumFractionDigits( minimoFracionarios );
			numberFormat.setMaximumFractionDigits( maximoFracionarios );
			
			numberFormat.setGroupingUsed( separadorGrupo );

			return numberFormat.format( numero );
		}
		catch ( Exception e ) {
			return new String();
		}
	}
	
	/**
	 * parse reads the longest valid prefix, so 12abc gives 12; returns null on unparseable or null
	 * input.
	 */
	public static Double toODouble( String numero ) {
		try	{
			NumberFormat numberFormat = NumberFormat.getNumberInstance();
			return numberFormat.parse( numero ).doubleValue();
		}
		catch ( Exception e ) {
			return null;
		}
	}

	public static Double toODouble( String numero, Locale locale ) {
		try	{
			NumberFormat numberFormat = NumberFormat.getNumberInstance( locale );
			return numberFormat.parse( numero ).doubleValue();
		}
		catch ( Exception e ) {
			return null;
		}
	}
	
	/**
	 * Returns 0 on failure, so a bad string cannot be told apart from a real zero; toODouble keeps
	 * that difference.
	 */
	public static double toDouble( String numero ) {
		try	{
			NumberFormat numberFormat = NumberFormat.getNumberInstance();
			Number valor = numberFormat.parse( numero );
			return valor.doubleValue();
		}
		catch ( Exception e ) {
			return 0;
		}
	}

	public static double toDouble( String numero, Locale locale ){
		try	{
			NumberFormat numberFormat = NumberFormat.getNumberInstance( locale );
			Number valor = numberFormat.parse( numero );
			return valor.doubleValue();
		}
		catch ( Exception e ) {
			return 0;
		}
	}
	

	
	/**
	 * Scales by 10^casaDecimal, rounds with Math.round (half up toward positive infinity) and
	 * scales back: round(3.14159, 2) goes 314.159 to 314 to 3.14, and round(1234, -2) gives 1200.
	 */
	public static Double round( double doublePrimitivo, int casaDecimal ) throws Exception {
		return Math.round( doublePrimitivo * Math.pow( 10, casaDecimal ) ) / Math.pow( 10, casaDecimal );
	}


}
