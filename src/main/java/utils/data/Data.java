package utils.data;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class Data extends GregorianCalendar {

	/**
	 * The weekday and month constants are Calendar's own values, so months here are zero-based
	 * (JANEIRO is 0) while getMes() returns 1-12.
	 */
	private static final long serialVersionUID = 1L;
	
	public static final int DOMINGO        = Calendar.SUNDAY;
	public static final int SEGUNDA_FEIRA  = Calendar.MONDAY;
	public static final int TERCA_FEIRA    = Calendar.TUESDAY;
	public static final int QUARTA_FEIRA   = Calendar.WEDNESDAY;
	public static final int QUINTA_FEIRA   = Calendar.THURSDAY;
	public static final int SEXTA_FEIRA    = Calendar.FRIDAY;
	public static final int SABADO         = Calendar.SATURDAY;
	
	public static final int JANEIRO  = Calendar.JANUARY;
	public static final int FEVEREIRO   = Calendar.FEBRUARY;
	public static final int MARCO      = Calendar.MARCH;
	public static final int ABRIL      = Calendar.APRIL;
	public static final int MAIO       = Calendar.MAY;
	public static final int JUNHO      = Calendar.JUNE;
	public static final int JULHO      = Calendar.JULY;
	public static final int AGOSTO     = Calendar.AUGUST;
	public static final int SETEMBRO   = Calendar.SEPTEMBER;
	public static final int OUTUBRO    = Calendar.OCTOBER;
	public static final int NOVEMBRO   = Calendar.NOVEMBER;
	public static final int DEZEMBRO   = Calendar.DECEMBER;
	
	/**
	 * 86,400,000 fits in an int, so the int product does not overflow before widening.
	 */
	public static final long MILISEGUNDOS_POR_DIA = 1000 * 60 * 60 * 24;
	public static final long MILISEGUNDOS_POR_HORA = 1000 * 60 * 60;
	
	/**
	 * Any tipo other than ABREVIADO gives the full name.
	 */
	public static final int NORMAL = 1010;
	public static final int ABREVIADO = 1011;
	
	/**
	 * Cria uma data com a data atual.
	 */
	public Data() {
		super();
	}

	/**
	 * Cria uma data com os milisegundos passados.
	 * @param milisegundos
	 */
	public Data(long milisegundos) {
		super();
		setTimeInMillis(milisegundos);
	}

	/**
	 * Cria uma data com a data passada.
	 * @param data
	 */
	public Data(Date data) {
		super();
		setTime(data);
	}
	
	/**
	 * Cria uma data a partir de uma string em dd/MM/yyyy
	 * @param data
	 */
	public Data(String data) {
		super();
		try {
			// Strict, so "12/25/2026" is refused instead of rolled over. A text that is not a
			// dd/MM/yyyy date throws instead of leaving the current moment from super().
			SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
			formato.setLenient(false);
			setTime(formato.parse(data));
		} catch (ParseException e) {
			throw new IllegalArgumentException("Data invalida: " + data, e);
		}
	}
	
	/**
	 * Cria uma data a partir de uma string no formato passado
	 * @param data
	 * @param formato
	 */
	public Data(String data, String formato) throws ParseException {
		super();
		setTime(new SimpleDateFormat(formato).parse(data));
	}
	
	/**
	 * Cria uma data no dia, mês e ano informados.
	 * @param dia
	 * @param mes
	 * @param ano
	 */
	public Data(int dia, int mes, int ano) {
		// Callers pass months 1-12; Calendar expects 0-11.
		super(ano, mes - 1, dia);
	}
	
	/**
	 * Cria uma data no dia, mês, ano, hora, minuto e segundo informados.
	 * @param dia
	 * @param mes
	 * @param ano
	 * @param hora
	 * @param minuto
	 * @param segundo
	 */
	public Data(int dia, int mes, int ano, int hora, int minuto, int segundo) {
		super(ano, mes - 1, dia, hora, minuto, segundo);
	}
	
	/**
	 * Adiciona uma quantidade no dia.
	 * @param quantidade
	 */
	public Data addDia(int quantidade) {
		add(Calendar.DAY_OF_MONTH, quantidade);
		return this;
	}
	
	/**
	 * Adiciona uma quantidade no mês.
	 * @param quantidade
	 */
	public Data addMes(int quantidade) {
		add(Calendar.MONTH, quantidade);
		return this;
	}

	/**
	 * Adiciona uma quantidade no ano.
	 * @param quantidade
	 */
	public Data addAno(int quantidade) {
		add(Calendar.YEAR, quantidade);
		return this;
	}
	
	/**
	 * Adiciona uma quantidade na hora.
	 * 
	 * @param quantidade
	 */
	public Data addHora(int quantidade) {
		add(Calendar.HOUR_OF_DAY, quantidade);
		return this;
	}
	
	/**
	 * Adiciona uma quantidade no minuto.
	 * 
	 * @param quantidade
	 */
	public Data addMinuto(int quantidade) {
		add(Calendar.MINUTE, quantidade);
		return this;
	}
	
	/**
	 * Adiciona uma quantidade no segundo.
	 * 
	 * @param quantidade
	 */
	public Data addSegundo(int quantidade) {
		add(Calendar.SECOND, quantidade);
		return this;
	}
	
	/**
	 * Adiciona uma quantidade no milisegundo.
	 * 
	 * @param quantidade
	 */
	public Data addMilisegundo(int quantidade) {
		add(Calendar.MILLISECOND, quantidade);
		return this;
	}

	/**
	 * Subtrai uma quantidade no dia.
	 * @param quantidade
	 */
	public Data subDia(int quantidade) {
		// The absolute value means a negative amount still moves backward; the same applies to the
		// other sub methods.
		add(Calendar.DAY_OF_MONTH, -Math.abs(quantidade));
		return this;
	}
	
	/**
	 * Subtrai uma quantidade no mês.
	 * @param quantidade
	 */
	public Data subMes(int quantidade) {
		add(Calendar.MONTH, -Math.abs(quantidade));
		return this;
	}

	/**
	 * Subtrai uma quantidade no ano.
	 * @param quantidade
	 */
	public Data subAno(int quantidade) {
		add(Calendar.YEAR, -Math.abs(quantidade));
		return this;
	}
	
	/**
	 * Subtrai uma quantidade da hora.
	 * 
	 * @param quantidade
	 */
	public Data subHora(int quantidade) {
		add(Calendar.HOUR_OF_DAY, -Math.abs(quantidade));
		return this;
	}
	
	/**
	 * Subtrai uma quantidade do minuto.
	 * 
	 * @param quantidade
	 */
	public Data subMinuto(int quantidade) {
		add(Calendar.MINUTE, -Math.abs(quantidade));
		return this;
	}
	
	/**
	 * Subtrai uma quantidade no segundo.
	 * 
	 * @param quantidade
	 */
	public Data subSegundo(int quantidade) {
		add(Calendar.SECOND, -Math.abs(quantidade));
		return this;
	}
	
	/**
	 * Subtrai uma quantidade no milisegundo.
	 * 
	 * @param quantidade
	 */
	public Data subMilisegundo(int quantidade) {
		add(Calendar.MILLISECOND, -Math.abs(quantidade));
		return this;
	}
	
	/**
	 * Retornar uma data exatamente igual a data atual.
	 */
	public Data clone() {
		// The copy has its own Calendar state, so helpers below can change it without touching
		// this date.
		return (Data) super.clone();
	}

	/**
	 * Retornar o nome do mês no locale informado. 
	 */
	public String getMes(int tipo, Locale locale) {
		if (tipo == ABREVIADO) 
			return new DateFormatSymbols(locale).getShortMonths()[getMes() - 1];
		return new DateFormatSymbols(locale).getMonths()[getMes() - 1];
	}

	/**
	 * Retornar o nome do mês no locale padrão. 
	 */
	public String getMes(int tipo) {
		if (tipo == ABREVIADO) 
			return new DateFormatSymbols().getShortMonths()[getMes() - 1];
		return new DateFormatSymbols().getMonths()[getMes() - 1];
	}
	
	/**
	 * Retornar o nome do dia da semana no locale informado. 
	 */
	public String getDiaSemana(int tipo, Locale locale) {
		if (tipo == ABREVIADO) 
			return new DateFormatSymbols(locale).getShortWeekdays()[getDiaSemana()];
		// The weekday arrays are indexed directly by DAY_OF_WEEK (1-7); element 0 of those arrays
		// is an empty string.
		return new DateFormatSymbols(locale).getWeekdays()[getDiaSemana()];
	}

	/**
	 * Retornar o nome do dia da semana no locale padrão. 
	 */
	public String getDiaSemana(int tipo) {
		if (tipo == ABREVIADO) 
			return new DateFormatSymbols().getShortWeekdays()[getDiaSemana()];
		return new DateFormatSymbols().getWeekdays()[getDiaSemana()];
	}

	/**
	 * Retornar quantos dias uteis existe no mês.
	 * Considerando de segunda a sexta-feira.
	 */
	public int diasUteisMes() {
		Data dAux = clone();
		dAux.setDia(1);
		int m = dAux.getMes();
		int diasUteis = 0;
		// The loop runs while the helper, moved forward one day at a time, is still in this date's
		// month.
		for (;getMes() == m; m = dAux.getMes()) {
			if (dAux.getDiaSemana() != Data.SABADO && dAux.getDiaSemana() != Data.DOMINGO) 
				diasUteis++;
			dAux.addDia(1);
		}// for
		return diasUteis;
	}// diasUteisMes
	
	/**
	 * Retornar a quantidade de dias não uteis do mês.
	 * 
	 * @return
	 */
	public int diasNaoUteisMes() {
		Data dAux = clone();
		dAux.setDia(1);
		int m = dAux.getMes();
		int diasNaoUteis = 0;
		for (;getMes() == m; m = dAux.getMes()) {
			if (dAux.getDiaSemana() == Data.SABADO || dAux.getDiaSemana() == Data.DOMINGO) 
				diasNaoUteis++;
			dAux.addDia(1);
		}// for
		return diasNaoUteis;
	}

	/**
	 * Retornar a quantidade de dias do mês, considerando o ano bissexto.
	 */
	public int getDiasMes() {
		int dias[] = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
		// For February 2024, isLeapYear is true and the method returns 29.
		dias[1] += isLeapYear(getAno()) ? 1 : 0;
		return dias[getMes() - 1];
	}// getDiasMes
	
	/**
	 * Retornar se o ano é bissexto.
	 * @return
	 */
	public boolean isBissexto() {
		return isLeapYear(getAno()); 
	}
	
	/**
	 * Retornar a diferença de Ano entre as datas.
	 * @param dt
	 * @return
	 */
	public int diferencaAnos(Data dt) {
		return dt.getAno() - getAno();
	}
	
	/**
	 * Retornar a primeira data após a data atual no dia da semana informado.  
	 * @param diaSemana
	 * @return
	 */
	public Data proximo(int diaSemana) {
		// The search starts the day after, so if today already falls on diaSemana the result is
		// seven days later.
		Data dAux = clone();
		dAux.addDia(1);
		// diaSemana must be one of DOMINGO..SABADO, or this loop never ends.
		while (dAux.getDiaSemana() != diaSemana)
			dAux.addDia(1);
		return dAux;
	}// proximo
	
	/**
	 * Retornar a primeira data anterior à data atual no dia da semana informado.  
	 * @param diaSemana
	 * @return
	 */
	public Data anterior(int diaSemana) {
		Data dAux = clone();
		dAux.subDia(1);
		while (dAux.getDiaSemana() != diaSemana)
			dAux.subDia(1);
		return dAux;
	}// anterior
	
	
	/**
	 * Retornar quantos meses de diferença entre as datas. (Exato)
	 * @param data
	 * @return
	 */
	public int diferencaMeses(Data data) {
		Data data1 = clone();
		Data data2 = data.clone();
		// Both copies are set to the first day of the month at midnight, so only month and year
		// count: 31/01 to 01/03 gives 2.
		data1.setDia(1);
		data2.setDia(1);
		data1.setHora(0);
		data2.setHora(0);
		data1.setMinuto(0);
		data2.setMinuto(0);
		data1.setSegundo(0);
		data2.setSegundo(0);
		data1.setMilisegundo(0);
		data2.setMilisegundo(0);
		int meses = 0;
		// The result is positive when data is later than this date and negative when it is
		// earlier.
		if (before(data)) {
			while (data1.before(data2)) {
				data1.addMes(1);
				meses++;
			} 
			return meses;
		}
		while (data2.before(data1)) {
			data2.addMes(1);
			meses++;
		} 
		return -meses;
	}// diferencaMeses

	/**
	 * Retornar quantidade de dias de diferença entre as datas.
	 * @param data
	 * @return
	 */
	public int diferencaDias(Data data) {
		// The time of day is cleared, so 23:00 one day to 01:00 the next counts as 1 day.
		Data data1 = clone();
		Data data2 = data.clone();
		data1.setHora(0);
		data2.setHora(0);
		data1.setMinuto(0);
		data2.setMinuto(0);
		data1.setSegundo(0);
		data2.setSegundo(0);
		data1.setMilisegundo(0);
		data2.setMilisegundo(0);
		int dias = 0;
		if (before(data)) {
			// The count goes one day at a time, so run time grows with the gap.
			while (data1.before(data2)) {
				data1.addDia(1);
				dias++;
			} 
			return dias;
		}
		while (data2.before(data1)) {
			data2.addDia(1);
			dias++;
		} 
		return -dias;
	}// diferencaDias

	/**
	 * Retornar a data no formato dd/MM/yyyy.
	 */
	public String toString() {
		return new SimpleDateFormat("dd/MM/yyyy").format(getTime()); 
	}
	
	/**
	 * Retornar a data com a máscara passada.
	 * @param mascara
	 * @return
	 */
	public String toString(String mascara) {
		if (mascara == null) mascara = "dd/MM/yyyy";
		return new SimpleDateFormat(mascara).format(getTime());
	}

	/**
	 * Comparar as datas completas. DIA/MÊS/ANO HH:MM:SS,mmmm
	 * Considera que 1 é maior que 2.
	 */
	public int compareTo(Data data) {
		return 
			getTimeInMillis() > data.getTimeInMillis() ? 1 :
			getTimeInMillis() == data.getTimeInMillis() ? 0 : -1;
	}

	/**
	 * Comparar as datas com o formato dd/MM/yyyy.
	 * Se for igual retorna 0.
	 * Considera que 1 é maior que 2 e normal do comareTo
	 */
	public int comparar(Data data) {
		// Equal calendar days give 0 even when their times differ; otherwise the full-millisecond
		// comparison decides.
		if (toString("dd/MM/yyyy").equals(data.toString("dd/MM/yyyy")))
			return 0;
		return compareTo(data);
	}// comparar

	/**
	 * Comparar as datas com a máscara passada.
	 * Se for igual retorna 0.
	 * Considera que 1 é maior que 2 e normal do comareTo
	 * @param data
	 * @param mascara
	 * @return 1->maior ; 0->igual ; -1->menor
	 */
	public int comparar(Data data, String mascara) {
		// A coarser mask such as "MM/yyyy" makes any two days of the same month compare as 0.
		if (toString(mascara).equals(data.toString(mascara)))
			return 0;
		return compareTo(data);
	}// comparar

	/**
	 * Alterar o horário da data.
	 */
	public void setHorario(int hora, int minuto, int segundo, int milisegundo) {
		set(Calendar.HOUR_OF_DAY, hora);
		set(Calendar.MINUTE, minuto);
		set(Calendar.SECOND, segundo);
		set(Calendar.MILLISECOND, milisegundo);
	}

	/**
	 * Alterar a data.
	 */
	public void setData(int dia, int mes, int ano) {
		set(Calendar.DATE, dia);
		set(Calendar.MONTH, mes);
		set(Calendar.YEAR, ano);
	}

	/**
	 * Retornar a data com o horário inicial do dia.
	 */
	public Data cloneHorarioInicial() {
		Data dt = clone();
		dt.setHorario(0, 0, 0, 0);
		return dt;
	}
	
	/**
	 * Retornar a data com o horário final do dia.
	 */
	public Data cloneHorarioFinal() {
		Data dt = clone();
		// This is the last millisecond of the day.
		dt.setHorario(23, 59, 59, 999);
		return dt;
	}
	
	/**
	 * Retornar o dia da data.
	 * @return
	 */
	public int getDia() {
		return get(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * Retornar o dia da semana (DOMINGO até SABADO).
	 * @return
	 */
	public int getDiaSemana() {
		return get(Calendar.DAY_OF_WEEK);
	}
	
	/**
	 * Retornar o dia do Ano (considerar 1 até 366).
	 * @return
	 */
	public int getDiaAno() {
		return get(Calendar.DAY_OF_YEAR);
	}
	
	/**
	 * Retornar o mês da data.
	 * @return
	 */
	public int getMes() {
		// Converts Calendar's zero-based month to 1-12.
		return get(Calendar.MONTH) + 1;
	}
	
	/**
	 * Retornar o ano da data.
	 * @return
	 */
	public int getAno() {
		return get(Calendar.YEAR);
	}
	
	/**
	 * Retornar a hora da data.
	 * @return
	 */
	public int getHora() {
		return get(Calendar.HOUR_OF_DAY);
	}
	
	/**
	 * Retornar o minuto da data.
	 * @return
	 */
	public int getMinuto() {
		return get(Calendar.MINUTE);
	}
	
	/**
	 * Retornar o segundo da data.
	 * @return
	 */
	public int getSegundo() {
		return get(Calendar.SECOND);
	}
	
	/**
	 * Retornar o milisegundo da data.
	 * @return
	 */
	public int getMilisegundo() {
		return get(Calendar.MILLISECOND);
	}
	
	/**
	 * Definir o dia da data.
	 * @return
	 */
	public Data setDia(int dia) {
		set(Calendar.DAY_OF_MONTH, dia);
		return this;
	}
	
	/**
	 * Definir o mês da data.
	 * @return
	 */
	public Data setMes(int mes) {
		set(Calendar.MONTH, mes);
		return this;
	}
	
	/**
	 * Definir o ano da data.
	 * @return
	 */
	public Data setAno(int ano) {
		set(Calendar.YEAR, ano);
		return this;
	}
	
	/**
	 * Definir a hora da data.
	 * @return
	 */
	public Data setHora(int hora) {
		set(Calendar.HOUR_OF_DAY, hora);
		return this;
	}
	
	/**
	 * Definir o minuto da data.
	 * @return
	 */
	public Data setMinuto(int minuto) {
		set(Calendar.MINUTE, minuto);
		return this;
	}
	
	/**
	 * Definir o segundo da data.
	 * @return
	 */
	public Data setSegundo(int segundo) {
		set(Calendar.SECOND, segundo);
		return this;
	}
	
	/**
	 * Definir o milisegundo da data.
	 * @return
	 */
	public Data setMilisegundo(int milisegundo) {
		set(Calendar.MILLISECOND, milisegundo);
		return this;
	}
	
}
