package utils;

import java.util.Random;

public class Utilidades {

	/**
	 * Sortear um número entre mínimo e máximo inclusos.
	 * @param minimo
	 * @param maximo
	 * @return
	 */
	public static int sorteiaNumero(int minimo, int maximo) {
		int intervalo = 0;
		Random random = new Random();
		Long numero = System.currentTimeMillis() + random.nextInt();
		intervalo = maximo - minimo;
		// Taking the absolute value keeps the remainder below from going negative.
		if (numero < 0)
			numero = numero * -1;
		// For 3..5 the interval is 2, the remainder is 0..2, and adding minimo gives 3..5.
		numero = numero % (intervalo + 1);
		numero = numero + minimo;
		return numero.intValue();
	}

}
