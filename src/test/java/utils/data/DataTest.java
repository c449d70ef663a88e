/*
 * Exercises Data's parsing, field access, arithmetic, differences, working-day counts, weekday
 * jumps, localized names and comparisons, plus DataUtil's name lookups by index and HoraUtil's
 * text and number conversions. Every date is fixed, so each expected string can be worked out by
 * hand.
 */
package utils.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;

public class DataTest {

	/**
	 * A fixed locale keeps the month and weekday names independent of the machine's default.
	 */
	private static final Locale PT_BR = new Locale("pt", "BR");
	private static final String COMPLETO = "dd/MM/yyyy HH:mm:ss.SSS";

	@Test
	public void criaPorTextoCamposEFormato() throws Exception {
		Data natal = new Data("25/12/2026");
		assertEquals(25, natal.getDia());
		assertEquals(12, natal.getMes());
		assertEquals(2026, natal.getAno());
		assertEquals("2026/12/25 10:30", new Data("2026-12-25 10:30", "yyyy-MM-dd HH:mm").toString("yyyy/MM/dd HH:mm"));
		// Only dd/MM/yyyy is accepted by default, and month 25 is rejected, so parsing does not
		// roll over out-of-range fields.
		assertThrows(IllegalArgumentException.class, () -> new Data("2026-12-25"));
		assertThrows(IllegalArgumentException.class, () -> new Data("12/25/2026"));
		Data completa = new Data(25, 12, 2026, 10, 30, 15);
		assertEquals(10, completa.getHora());
		assertEquals(30, completa.getMinuto());
		assertEquals(15, completa.getSegundo());
		assertEquals("25/12/2026", completa.toString());
		// 25/12/2026 is a Friday, and 334 days through November plus 25 gives 359.
		assertEquals(Data.SEXTA_FEIRA, completa.getDiaSemana());
		assertEquals(359, completa.getDiaAno());
	}

	@Test
	public void somaESubtraiCadaUnidade() {
		// One millisecond before midnight on New Year's Eve, so every addition below crosses into
		// 2027.
		Data data = new Data(31, 12, 2026, 23, 59, 59);
		data.setMilisegundo(999);
		assertEquals("01/01/2027 00:00:00.000", data.clone().addMilisegundo(1).toString(COMPLETO));
		assertEquals("01/01/2027 00:00:59.999", data.clone().addSegundo(60).toString(COMPLETO));
		assertEquals("01/01/2027 00:01:59.999", data.clone().addMinuto(2).toString(COMPLETO));
		assertEquals("01/01/2027 01:59:59.999", data.clone().addHora(2).toString(COMPLETO));
		assertEquals("07/01/2027", data.clone().addDia(7).toString());
		// 31 December plus two months would be 31 February, so the day is clamped to 28 because
		// 2027 is not a leap year.
		assertEquals("28/02/2027", data.clone().addMes(2).toString());
		assertEquals("31/12/2027", data.clone().addAno(1).toString());

		assertEquals("24/12/2026", data.clone().subDia(7).toString());
		// subDia(-7) gives the same result as subDia(7), so the sign of the amount does not change
		// the direction.
		assertEquals("24/12/2026", data.clone().subDia(-7).toString());
		assertEquals("31/10/2026", data.clone().subMes(2).toString());
		assertEquals("31/12/2025", data.clone().subAno(1).toString());
		assertEquals("31/12/2026 21:59:59.999", data.clone().subHora(2).toString(COMPLETO));
		assertEquals("31/12/2026 23:57:59.999", data.clone().subMinuto(2).toString(COMPLETO));
		assertEquals("31/12/2026 23:59:57.999", data.clone().subSegundo(2).toString(COMPLETO));
		assertEquals("31/12/2026 23:59:59.997", data.clone().subMilisegundo(2).toString(COMPLETO));
	}

	@Test
	public void diferencasDiasUteisEProximos() {
		Data inicio = new Data(31, 1, 2026, 23, 0, 0);
		// 23:00 on 31 Jan to 01:00 on 1 Feb is two hours apart but counts as one day, so calendar
		// days are counted. An earlier argument gives a negative result.
		assertEquals(1, inicio.diferencaDias(new Data(1, 2, 2026, 1, 0, 0)));
		assertEquals(-30, inicio.diferencaDias(new Data(1, 1, 2026)));
		assertEquals(2, inicio.diferencaMeses(new Data(1, 3, 2026)));
		assertEquals(-12, inicio.diferencaMeses(new Data(28, 1, 2025)));
		assertEquals(3, inicio.diferencaAnos(new Data(1, 1, 2029)));

		Data dezembro = new Data(17, 12, 2026);
		// December 2026 starts on a Tuesday and has 4 Saturdays and 4 Sundays, so 31 - 8 = 23.
		// Christmas on Friday the 25th still counts as a working day.
		assertEquals(23, dezembro.diasUteisMes());
		assertEquals(8, dezembro.diasNaoUteisMes());
		assertEquals(31, dezembro.getDiasMes());
		assertEquals(29, new Data(1, 2, 2024).getDiasMes());
		assertTrue(new Data(1, 1, 2024).isBissexto());
		assertFalse(dezembro.isBissexto());

		// 17/12/2026 is a Thursday, yet proximo(QUINTA_FEIRA) gives the 24th rather than the same
		// day. The last assertion shows these calls leave the original date unchanged.
		assertEquals("21/12/2026", dezembro.proximo(Data.SEGUNDA_FEIRA).toString());
		assertEquals("24/12/2026", dezembro.proximo(Data.QUINTA_FEIRA).toString());
		assertEquals("13/12/2026", dezembro.anterior(Data.DOMINGO).toString());
		assertEquals("17/12/2026", dezembro.toString());
	}

	@Test
	public void nomesComparacoesEMascaras() {
		Data data = new Data(17, 12, 2026, 10, 0, 0);
		assertEquals("dezembro", data.getMes(Data.NORMAL, PT_BR));
		assertEquals("dez.", data.getMes(Data.ABREVIADO, PT_BR));
		assertEquals("quinta-feira", data.getDiaSemana(Data.NORMAL, PT_BR));
		assertEquals("qui.", data.getDiaSemana(Data.ABREVIADO, PT_BR));
		assertEquals("2026-12-17 10h", data.toString("yyyy-MM-dd HH'h'"));

		// Without a pattern, comparar looks only at the date, so 10:00 and 18:00 on the same day
		// compare equal. compareTo includes the time.
		assertEquals(0, data.comparar(new Data(17, 12, 2026, 18, 0, 0)));
		assertEquals(1, data.comparar(new Data(16, 12, 2026)));
		assertEquals(-1, data.comparar(new Data(18, 12, 2026)));
		assertEquals(0, data.comparar(new Data(1, 12, 2026), "MM/yyyy"));
		assertEquals(1, data.compareTo(new Data(17, 12, 2026, 9, 59, 59)));
	}

	@Test
	public void nomesPorIndice() {
		// Weekdays are indexed 1 = Sunday to 7 = Saturday and months 0 = January to 11 = December,
		// and the Data weekday constants are accepted as indexes.
		assertEquals("domingo", DataUtil.getDiaSemana(1, Data.NORMAL, PT_BR));
		assertEquals("sáb.", DataUtil.getDiaSemana(7, Data.ABREVIADO, PT_BR));
		assertEquals("janeiro", DataUtil.getMes(0, Data.NORMAL, PT_BR));
		assertEquals("dez.", DataUtil.getMes(11, Data.ABREVIADO, PT_BR));
		assertEquals("Wednesday", DataUtil.getDiaSemana(Data.QUARTA_FEIRA, Data.NORMAL, Locale.US));
	}

	@Test
	public void horas() {
		// The hours do not wrap at 24, so 6000 minutes gives 100:00. segundosToHM drops the
		// leftover seconds, so 125 s gives 00:02. 3725 s is 1 h, 2 min and 5 s.
		assertEquals("02:05", HoraUtil.minutosToHM(125));
		assertEquals("100:00", HoraUtil.minutosToHM(6000));
		assertEquals("02:05", HoraUtil.segundosToMS(125));
		assertEquals("00:02", HoraUtil.segundosToHM(125));
		assertEquals("01:02:05", HoraUtil.segundosToHMS(3725));
		assertEquals(750, HoraUtil.hmToMinutos("12:30"));
		assertEquals(120, HoraUtil.hmToSegundos("00:02"));
		assertEquals(125, HoraUtil.msToSegundos("02:05"));
		assertEquals(3725, HoraUtil.hmsToSegundos("01:02:05"));
		// Both a colon and digits are required.
		assertTrue(HoraUtil.isHMouMS("12:30"));
		assertFalse(HoraUtil.isHMouMS("1230"));
		assertFalse(HoraUtil.isHMouMS("ab:cd"));
		assertTrue(HoraUtil.isHMS("01:02:05"));
		assertFalse(HoraUtil.isHMS("01:02"));
	}
}
