package utils.data;

/**
 * Entidade mapeada em Compromisso.hbm.xml, com a data pelo tipo DataHB.
 */
public class Compromisso {

	private Long id;
	private Data data;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}
}
