/*
 * Evaluates an infix arithmetic expression in three passes. equacaoToTokens splits the text into
 * number and operator tokens, substituting named parameters and inserting implicit multiplication.
 * toTokensPosFixa reorders the tokens into postfix with an operator stack, and resolver evaluates
 * the postfix list with a value stack. Both stacks are lists whose top is index 0, and operator
 * priority, arity and arithmetic come from Token.
 */
package gallaza;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import utils.DoubleUtil;

public class Equacao {
	
	/**
	 * Each input character is looked up here on its own, so a multi-letter name like sqrt is
	 * gathered as text and turned into a token by criarToken.
	 */
	private static List <String> operadores = new ArrayList<String>();
	
	static {
		operadores.add("-");
		operadores.add("+");
		operadores.add("/");
		operadores.add("*");
		operadores.add("^");
		operadores.add(")");
		operadores.add("(");
		operadores.add("log");
		operadores.add("sqrt");		
	}
	
	/**
	 * Worked case: "2(3+1)" tokenizes to 2 * ( 3 + 1 ), becomes postfix 2 3 1 + *, and evaluates
	 * to 8.
	 */
	public static double calcular(String equacaoInFixa, HashMap <String, Double> parametros) throws Exception {
		List <Token> tokens = Equacao.equacaoToTokens(equacaoInFixa, parametros);		
		List <Token> tokensPos = Equacao.toTokensPosFixa(tokens);		
		return Equacao.resolver(tokensPos);
	}
	
	public static List<Token> equacaoToTokens(String equacaoInFixa, HashMap <String, Double> parametros) {
		StringBuffer strEquacao = new StringBuffer();		
		List <Token> tokens = new ArrayList<Token>();
		for (int i = 0; i < equacaoInFixa.length(); i++) {
			String caractere = Character.toString(equacaoInFixa.charAt(i));
			
			// A space is skipped without ending the pending text, so "1 2" is read as 12.
			if (caractere.equals(" ")) {
				continue;
			}
			
			if (operadores.contains(caractere)) {
				// Text gathered so far, such as a number, parameter or function name, becomes a
				// token before the operator is handled.
				Token token = Equacao.criarToken(strEquacao, parametros);
				if (token != null) {
					// A value right after ")" gets an implicit multiplication, so "(2)3+1" becomes
					// ( 2 ) * 3 + 1.
					if ((tokens.size() > 1) && (tokens.get(tokens.size() - 1).getOperador().equals(")"))){						
						tokens.add(new Token("*", Token.OPERADOR));
					}					
					tokens.add(token);
				}
				
				// A minus after a number becomes "+" followed by a unary "--", so "5-2-1" is
				// rewritten as 5 + --2 + --1 = 2. After ")" it stays a plain binary "-".
				if (caractere.equals("-")) {					
					// menos unario: inicio da expressao ou apos outro operador (exceto fecha parenteses)
					if (tokens.size() == 0 || (tokens.get(tokens.size() - 1).getTipo() == Token.OPERADOR && !tokens.get(tokens.size() - 1).getOperador().equals(")"))) {
						tokens.add(new Token("--", 1));
						
					} else if ((tokens.size() >= 2) && (tokens.get(tokens.size() - 2).getTipo() == Token.OPERADOR) && (tokens.get(tokens.size() - 2).getOperador().equals("--"))) {
						tokens.add(new Token("+", Token.OPERADOR));
						tokens.add(new Token("--", 1));
						
					} else if ((tokens.size() >= 1) && (tokens.get(tokens.size() - 1).getTipo() == Token.NUMERO)) {
						tokens.add(new Token("+", Token.OPERADOR));
						tokens.add(new Token("--", 1));
						
					} else {
						tokens.add(new Token(caractere, Token.OPERADOR));
					}
					
				} else if (caractere.equals("(") && (tokens.size() > 0) && (tokens.get(tokens.size() - 1).getTipo() == Token.NUMERO)) {
					tokens.add(new Token("*", Token.OPERADOR));
					tokens.add(new Token("(", Token.OPERADOR));
					
				} else if (caractere.equals("+")) {
					// A "+" is dropped at the start and after another "+": "+5" is 5 and "2++3" is
					// 2+3.
					if (tokens.size() > 0 && !tokens.get(tokens.size() - 1).getOperador().equals("+")) {
						tokens.add(new Token(caractere, Token.OPERADOR));
					}
					
				} else {					
					tokens.add(new Token(caractere, Token.OPERADOR));
				}				
				
			} else {
				// Digits, the decimal point and letters are gathered until the next operator.
				strEquacao.append(caractere);
			}
		}
		
		// The text left at the end of the input is flushed the same way as before an operator.
		Token token = Equacao.criarToken(strEquacao, parametros);
		if (token != null) {
			if ((tokens.size() > 1) && (tokens.get(tokens.size() - 1).getOperador().equals(")"))){						
				tokens.add(new Token("*", Token.OPERADOR));
			}
			tokens.add(token);
		}
		
		return tokens;
	}

	/**
	 * Empties the buffer and builds one token. A number gives a number token, and a parameter name
	 * gives its value (with x = 2.5, "x" gives 2.5). Any other text becomes a one-argument
	 * operator named by that text, which is how sqrt and log enter.
	 */
	public static Token criarToken(StringBuffer strEquacao, HashMap <String, Double> parametros) {
		Token t = null;
		if (strEquacao.length() > 0) {
			String texto = strEquacao.toString();
			strEquacao.delete(0, strEquacao.length());	
			
			Double numero = DoubleUtil.toODouble(texto);
			if (numero != null) {
				t = new Token(numero);
				
			} else {
				if (parametros != null && !parametros.isEmpty() && parametros.get(texto) != null) {
					t = new Token(parametros.get(texto));
					
				} else {
					t = new Token(texto, Token.NUMERO);
				}
			}
		}
		return t;
	}
		
	public static List<Token> toTokensPosFixa(List <Token> tokens){
		List <Token> pilha = new ArrayList<Token>();
		List <Token> tokensPosFixa = new ArrayList<Token>();
		
		for (int i = 0; i < tokens.size(); i++){
			if (tokens.get(i).getTipo()== Token.NUMERO){
				tokensPosFixa.add(tokens.get(i));
							
			} else if (tokens.get(i).getTipo()== Token.OPERADOR){
				if (tokens.get(i).getOperador().equals("(")){
					pilha.add(0, tokens.get(i));
							
				} else if (tokens.get(i).getOperador().equals(")")){
					while (pilha.size() > 0){
						Token t = pilha.remove(0);
						if (t.getOperador().equals("(")){
							break;
						} 
						tokensPosFixa.add(t);
					} 
					
				} else {
					// A one-argument operator ("--", log, sqrt) applies to what follows and pops
					// nothing. A binary one also pops equal priorities, so they group from the
					// left (8/2/2 = 2), except "^", which groups from the right (2^3^2 = 512).
					// "--" (4) stays under "^" (7), so "-2^2" becomes 2 2 ^ -- = -4.
					Token operador = tokens.get(i);
					while (operador.getNrParametros() > 1 && pilha.size() > 0 && (pilha.get(0).getPrioridade() > operador.getPrioridade()
							|| (pilha.get(0).getPrioridade() == operador.getPrioridade() && !operador.getOperador().equals("^")))){
						tokensPosFixa.add(pilha.remove(0));
					}
					
					pilha.add(0, tokens.get(i));
				}
				
			}
		}
		
		// Operators still stacked at the end go out top first.
		while(pilha.size()>0){
			tokensPosFixa.add(pilha.remove(0));
		}
		
		return tokensPosFixa;
	}
	
	/**
	 * The top of the value stack goes into parametros[0] and so is the right operand. For example,
	 * 8 2 / pops [2, 8] and gives 8/2 = 4.
	 */
	public static double resolver(List <Token> tokensPosFixa) throws Exception {
		List <Token> tokensExecucao = new ArrayList<Token>();
		
		for(int i = 0; i < tokensPosFixa.size(); i++){			
			Token t = tokensPosFixa.get(i);
			
			if (t.getTipo()==Token.OPERADOR){
				
				// This triggers when an operator has fewer values available than it takes, as with
				// "2 +".
				if(t.getNrParametros()>tokensExecucao.size()){
					throw new Exception("Expressão Inválida, falha ao tentar resolver a equação (1)");
				}
				
				double[] parametros = new double[t.getNrParametros()];
				for(int j = 0; j < t.getNrParametros(); j++){					
					parametros[j] = tokensExecucao.remove(0).getValor();
				}
				
				double resultado = t.executar(parametros);				
				tokensExecucao.add(0, new Token(resultado));
				
			}else{
				tokensExecucao.add(0, t);	
			}
		}
		
		// Exactly one number must remain. For example, tokens 2 3 with no operator leave two
		// values and fail here.
		if(tokensExecucao.size()>1 || tokensExecucao.size()<1 || tokensExecucao.get(0).getTipo()!=Token.NUMERO){
			throw new Exception("Expressão Inválida, falha ao tentar resolver a equação (2)");
		}
		return tokensExecucao.get(0).getValor();
	}
	
	/**
	 * Prints the tokens separated by spaces on one line, in the stream order given.
	 */
	public static void imprimirTokens(List <Token> tokens, PrintStream ps) {
		for (int i = 0; i < tokens.size(); i++) {
			ps.print(tokens.get(i).toString() + " ");	
		}
		ps.println();
	}
}
