package relatorios;

import java.util.List;

/**
 * Registro do relatório Produtos.jrxml: um campo privado, um público e uma lista.
 */
public class Produto {

	private String nome;
	public Integer quantidade;
	private List<String> itens;

	public Produto(String nome, Integer quantidade, List<String> itens) {
		this.nome = nome;
		this.quantidade = quantidade;
		this.itens = itens;
	}
}
