/*
 * Builds a radio group that starts with two labelled items, each tied to a long id; the group
 * alignment and spacing go to the MGrupoRadio constructor, and the two items are then added in
 * argument order.
 */
package swing.componentes.mComponentesEspeciais.mGrupoRadioDuplo;

import javax.swing.SwingConstants;

import swing.componentes.mGrupo.mGrupoRadio.MGrupoRadio;

public class MGrupoRadioDuplo extends MGrupoRadio {

	private static final long serialVersionUID = 1L;
	
	// construtor
	public MGrupoRadioDuplo(String nome1, long id1,
			               String nome2, long id2,
			               int alinhamentoGrupo, int espacamentoGrupo){
		super(alinhamentoGrupo, espacamentoGrupo);
		// This constructor always uses label alignment RIGHT and label spacing 5.
		addItem(nome1, SwingConstants.RIGHT, 5, id1);
		addItem(nome2, SwingConstants.RIGHT, 5, id2);
	}

	/**
	 * Same as the first constructor, except the caller picks the label alignment and spacing, and
	 * both items use them.
	 */
	public MGrupoRadioDuplo(String nome1, long id1,
            				String nome2, long id2,
            				int alinhamentoLabel, int espacamentoLabel,
            				int alinhamentoGrupo, int espacamentoGrupo){
		super(alinhamentoGrupo, espacamentoGrupo);
		// nome1 is added before nome2, so it comes first in the group.
		addItem(nome1, alinhamentoLabel, espacamentoLabel, id1);
		addItem(nome2, alinhamentoLabel, espacamentoLabel, id2);
	}
}
