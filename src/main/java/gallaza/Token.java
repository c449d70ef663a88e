/*
 * Holds one token of an expression for Equacao: a numeric value or an operator name. For
 * operators, getPrioridade sets the stacking order when infix is turned into postfix. executar
 * then applies the operator to values popped from the evaluation stack, with the right operand
 * first.
 */
package gallaza;

/**
 * A token is either a number (valor) or an operator (operador and nrParametros). The constructors
 * set tipo to NUMERO or OPERADOR. Callers pass OPERADOR (2) and NUMERO (1) as parameter counts.
 */
public class Token {
	public static final int NUMERO = 1;
	public static final int OPERADOR = 2;

	private int tipo;
	private double valor; // caso seja um numero
	/**
	 * Starting with an empty string lets Equacao call equals on the operator of number tokens
	 * without a null check.
	 */
	private String operador = new String(); // caso seja um operador
	private int nrParametros; // caso seja um operador

	public Token() {
	}

	public Token(double valor) {
		this.tipo = NUMERO;
		this.valor = valor;
	}

	public Token(String operador, int nrParametros) {
		this.tipo = OPERADOR;
		this.nrParametros = nrParametros;
		this.operador = operador;
	}

	/**
	 * "(", ")" and names other than log and sqrt all get 1, below every binary operator, so an
	 * incoming binary operator never pops past "(". Numbers get 0.
	 */
	public int getPrioridade() {
		if (this.tipo == OPERADOR) {
			if (operador.equals("^")) {
				return 7;
			} else if (operador.equals("log")) {
				return 6;
			} else if (operador.equals("sqrt")) {
				return 5;
			} else if (operador.equals("*")) {
				return 4;
			} else if (operador.equals("/")) {
				return 4;
			} else if (operador.equals("--")) {
				return 4;
			} else if (operador.equals("+")) {
				return 3;
			} else if (operador.equals("-")) {
				return 3;
			}

			return 1; // prioridade para o abre parenteses
		}

		return 0; // prioridade para operandos
	}

	/**
	 * parametros[0] is the right operand. For example, 2^3 arrives as [3, 2] and gives pow(2, 3) =
	 * 8. Unknown operator names return 0, and a too-short array is reported as an expression
	 * error.
	 */
	public double executar(double[] parametros) throws Exception {
		double resposta = 0;
		try {
			if (this.tipo != OPERADOR) {
				return resposta;
			}

			if (operador.equals("--")) {
				return -1 * parametros[0];
			} else if (operador.equals("-")) {
				return parametros[1] - parametros[0];
			} else if (operador.equals("+")) {
				return parametros[1] + parametros[0];
			} else if (operador.equals("*")) {
				return parametros[1] * parametros[0];
			} else if (operador.equals("/")) {
				return parametros[1] / parametros[0];
			} else if (operador.equals("^")) {
				return Math.pow(parametros[1], parametros[0]);
			} else if (operador.equals("log")) {
				return Math.log10(parametros[0]);
			} else if (operador.equals("sqrt")) {
				return Math.sqrt(parametros[0]);
			}

			return resposta;

		} catch (Exception e) {
			throw new Exception("Erro ao acessar parametros, verifique a expressão");
		}
	}

	@Override
	public String toString() {
		// Returns null for a token built with the empty constructor, whose tipo is 0.
		if (this.tipo == NUMERO) {
			return Double.toString(this.valor);
		} else if (this.tipo == OPERADOR) {
			return operador;
		}
		return null;
	}

	public int getTipo() {
		return tipo;
	}

	public void setTipo(int tipo) {
		this.tipo = tipo;
	}

	public double getValor() {
		return valor;
	}

	public void setValor(double valor) {
		this.valor = valor;
	}

	public String getOperador() {
		return operador;
	}

	public void setOperador(String operador) {
		this.operador = operador;
	}

	public int getNrParametros() {
		return nrParametros;
	}

	public void setNrParametros(int nrParametros) {
		this.nrParametros = nrParametros;
	}

}
