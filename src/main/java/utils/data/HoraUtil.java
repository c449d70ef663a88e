/*
 * Converts minute or second counts to zero-padded "HH:MM", "MM:SS" and "HH:MM:SS" text and back,
 * and checks whether text has those fixed shapes. Formatting splits with division and remainder by
 * 60 and pads single digits; segundosToHM and segundosToHMS reuse minutosToHM. Parsing reads fixed
 * character positions through LongUtil.toLong, so isHMouMS and isHMS describe the shape those
 * methods read.
 */
package utils.data;

import utils.LongUtil;

public class HoraUtil {

	public static String minutosToHM(long minutos) {
		String hora = new String();
		long h = 0;
		long m = 0;
		// For 125 minutes, h=2 and m=5, giving "02:05"; past 99 hours all digits print, so 6000
		// gives "100:00".
		h = minutos / 60;
		m = minutos % 60;

		if (h > 9)
			hora = hora + Long.toString(h) + ":";
		else
			hora = hora + "0" + Long.toString(h) + ":";

		if (m > 9)
			hora = hora + Long.toString(m);
		else
			hora = hora + "0" + Long.toString(m);

		return hora;
	}

	public static String segundosToMS(long segundos) {
		String minuto = new String();
		long m = 0;
		long s = 0;
		m = segundos / 60;
		s = segundos % 60;

		if (m > 9)
			minuto = minuto + Long.toString(m) + ":";
		else
			minuto = minuto + "0" + Long.toString(m) + ":";

		if (s > 9)
			minuto = minuto + Long.toString(s);
		else
			minuto = minuto + "0" + Long.toString(s);

		return minuto;
	}

	public static String segundosToHM(long segundos) {
		// Leftover seconds are dropped by integer division: 119 seconds gives "00:01".
		return minutosToHM(segundos / 60);
	}

	public static String segundosToHMS(long segundos) {
		String horas = new String();
		long m = 0;
		long s = 0;
		// For 3725 seconds, m=62 and s=5, so minutosToHM gives "01:02" and the result is
		// "01:02:05".
		m = segundos / 60;
		s = segundos % 60;

		horas = minutosToHM(m);

		if (s > 9)
			horas = horas + ":" + Long.toString(s);
		else
			horas = horas + ":0" + Long.toString(s);

		return horas;
	}

	public static long hmToMinutos(String horasMinutos) {
		// Reads positions 0-1 and 3-4 and skips the separator: "01:30" gives 60 + 30 = 90.
		long minutos = LongUtil.toLong(horasMinutos.substring(0, 2)) * 60;
		minutos += LongUtil.toLong(horasMinutos.substring(3, 5));
		return minutos;
	}

	public static long hmToSegundos(String horasMinutos) {
		return hmToMinutos(horasMinutos) * 60;
	}

	public static long msToSegundos(String minutosSegundos) {
		long segundos = LongUtil.toLong(minutosSegundos.substring(0, 2)) * 60;
		segundos += LongUtil.toLong(minutosSegundos.substring(3, 5));
		return segundos;
	}

	public static long hmsToSegundos(String horasMinutosSegundos) {
		long segundos = LongUtil.toLong(horasMinutosSegundos.substring(0, 2)) * 60 * 60;
		segundos += LongUtil.toLong(horasMinutosSegundos.substring(3, 5)) * 60;
		segundos += LongUtil.toLong(horasMinutosSegundos.substring(6, 8));
		return segundos;
	}

	public static boolean isHMouMS(String valor) {
		// The length test comes first so that charAt(2) cannot go past the end; any parse failure
		// falls through to false.
		if (valor.length() == 5 && valor.charAt(2) == ':') {
			try {
				Integer.parseInt(valor.substring(0, 2));
				Integer.parseInt(valor.substring(3, 5));
				return true;
			}// try
			catch (Exception e) { }
		}// if
		return false;
	}// isHMouMS

	public static boolean isHMS(String valor) {
		if (valor.length() == 8 && valor.charAt(2) == ':' && valor.charAt(5) == ':') {
			try {
				Integer.parseInt(valor.substring(0, 2));
				Integer.parseInt(valor.substring(3, 5));
				Integer.parseInt(valor.substring(6, 8));
				return true;
			}// try
			catch (Exception e) { }
		}// if
		return false;
	}// isHMS
}
