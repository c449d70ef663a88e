package swing.componentes.mGrupo;

import javax.swing.JComponent;

/**
 * Componente de um grupo com o id que o identifica.
 */
public class MGrupoElementoID {

	private JComponent mComponente;
	private Long id;

	public MGrupoElementoID(JComponent mComponente, Long id) {
		this.mComponente = mComponente;
		this.id = id;
	}

	public JComponent getMComponente() {
		return mComponente;
	}

	public Long getId() {
		return id;
	}
}
