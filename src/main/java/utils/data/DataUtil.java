package utils.data;

import java.util.Calendar;
import java.util.Locale;

/**
 * Nomes de dias da semana e de meses por índice, sem uma data em mãos.
 */
public class DataUtil {

	/**
	 * @param diaSemana 1 (DOMINGO) até 7 (SABADO), como no Calendar
	 * @param tipo Data.NORMAL ou Data.ABREVIADO
	 */
	public static String getDiaSemana(int diaSemana, int tipo, Locale locale) {
		Data data = new Data();
		data.set(Calendar.DAY_OF_WEEK, diaSemana);
		return data.getDiaSemana(tipo, locale);
	}

	/**
	 * @param mes 0 (JANEIRO) até 11 (DEZEMBRO)
	 * @param tipo Data.NORMAL ou Data.ABREVIADO
	 */
	public static String getMes(int mes, int tipo, Locale locale) {
		return new Data(1, mes + 1, 2000).getMes(tipo, locale);
	}
}
