package swing.componentes.mCaixa.caixaRadioDuplo;

import javax.swing.SwingConstants;

import swing.componentes.mCaixa.MCaixa;
import swing.componentes.mComponente.label.MLabel;
import swing.componentes.mComponentesEspeciais.mGrupoRadioDuplo.MGrupoRadioDuplo;
import swing.containers.grupo.MGrupo;

/**
 * Pairs an MLabel with an MGrupoRadioDuplo, a group of two named options with ids.
 */
public class MCaixaRadioDuplo extends MGrupo implements MCaixa {
    private static final long serialVersionUID = 1L;
    private MLabel mLabel;
    private MGrupoRadioDuplo mComponente;


    /**
     * alinhamentoGrupo and espacamentoGrupo go to MGrupoRadioDuplo and shape the two options
     * inside it. They do not affect the label of this box. This form passes no spacing for its own
     * items.
     */
    public MCaixaRadioDuplo(String strLabel, int alinhamento, String nome1, long id1, String nome2, long id2, int alinhamentoGrupo, int espacamentoGrupo) {
    	mLabel = new MLabel();
    	mComponente = new MGrupoRadioDuplo(nome1, id1, nome2, id2, alinhamentoGrupo, espacamentoGrupo);
    	
    	// LEFT and RIGHT build a row (HORIZONTAL). TOP and any other value build a column
    	// (VERTICAL). LEFT and TOP add the label first; the other values add the group
    	// first.
    	if(alinhamento == SwingConstants.LEFT) {
    		// Right-aligned so the text ends against the group beside it.
    		mLabel.setHorizontalAlignment(SwingConstants.RIGHT);// Alinha à direita o Label;
    		setAlinhamento(SwingConstants.HORIZONTAL);
    		addComponente(mLabel);
    		addComponente(mComponente);
    	}else if(alinhamento == SwingConstants.RIGHT) {
    		mLabel.setHorizontalAlignment(SwingConstants.LEFT);// Alinha à esquerda o Label;
    		setAlinhamento(SwingConstants.HORIZONTAL);
    		addComponente(mComponente);
    		addComponente(mLabel);       		
    	}else if(alinhamento == SwingConstants.TOP) {
    		mLabel.setHorizontalAlignment(SwingConstants.LEFT);// Alinha à esquerda o Label;
    		setAlinhamento(SwingConstants.VERTICAL);
    		addComponente(mLabel);
    		addComponente(mComponente);           
    	}else {
    		mLabel.setHorizontalAlignment(SwingConstants.LEFT);// Alinha à esquerda o Label;
    		setAlinhamento(SwingConstants.VERTICAL);
    		addComponente(mComponente);
    		addComponente(mLabel);       	
    	}

    	mLabel.setText(strLabel);
    }


    /**
     * espacamento is passed only with the item this box adds first. alinhamentoLabel,
     * espacamentoLabel, alinhamentoGrupo and espacamentoGrupo all go to MGrupoRadioDuplo, and none
     * of them touch mLabel.
     */
    public MCaixaRadioDuplo(String strLabel, int alinhamento, int espacamento, String nome1, long id1, String nome2, long id2, int alinhamentoLabel, int espacamentoLabel, int alinhamentoGrupo, int espacamentoGrupo) {
    	mLabel = new MLabel();
    	mComponente = new MGrupoRadioDuplo(nome1, id1, nome2, id2, alinhamentoLabel, espacamentoLabel, alinhamentoGrupo, espacamentoGrupo);
    	
    	if(alinhamento == SwingConstants.LEFT) {
    		mLabel.setHorizontalAlignment(SwingConstants.RIGHT);// Alinha à direita o Label;
    		setAlinhamento(SwingConstants.HORIZONTAL);
    		addComponente(mLabel, espacamento);
    		addComponente(mComponente);
    	}else if(alinhamento == SwingConstants.RIGHT) {
    		mLabel.setHorizontalAlignment(SwingConstants.LEFT);// Alinha à esquerda o Label;
    		setAlinhamento(SwingConstants.HORIZONTAL);
    		addComponente(mComponente, espacamento);
    		addComponente(mLabel);       		
    	}else if(alinhamento == SwingConstants.TOP) {
    		mLabel.setHorizontalAlignment(SwingConstants.LEFT);// Alinha à esquerda o Label;
    		setAlinhamento(SwingConstants.VERTICAL);
    		addComponente(mLabel, espacamento);
    		addComponente(mComponente);           
    	}else {
    		mLabel.setHorizontalAlignment(SwingConstants.LEFT);// Alinha à esquerda o Label;
    		setAlinhamento(SwingConstants.VERTICAL);
    		addComponente(mComponente, espacamento);
    		addComponente(mLabel);       	
    	}

    	mLabel.setText(strLabel);
    }

    
    @Override // Método para exibição;
    public void setPosicao(int x, int y) {
        this.setLocation(x, y);
    }
    
    
    @Override
    public void setLimites(int x, int y, int larguraLabel, int alturaLabel, int larguraComponente, int alturaComponente, int espacamento) {
        this.setLocation(x, y);
        // Spacing goes to entry 0 of componentes. That is the label for LEFT and TOP and the group
        // otherwise.
        this.componentes.get(0).setEspacamento(espacamento);
        
        mLabel.setTamanho(larguraLabel, alturaLabel);
        //O tamanho do componente não é definido aqui, só o do label;
        
        definirTamanhoGrupo();
    }


    /**
     * Disabling the container alone would leave the label and group enabled, so each is set
     * explicitly.
     */
    @Override // Método para habilitar a caixaForm;
    public void setHabilitado(boolean valor) {    
        this.setEnabled(valor);
        mLabel.setHabilitado(valor);
        mComponente.setHabilitado(valor);
    }
    
    
    @Override // Retorna o label da caixa;
    public MLabel getMLabel() {
    	return mLabel;
    }

    
    // Retorna o componente da caixa;
    public MGrupoRadioDuplo getMComponente() {
    	return mComponente;
    }
}
