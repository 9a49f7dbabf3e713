/*
 * Finds the fragment's views in its inflated layout and assigns them to its package-private
 * fields. It also attaches click listeners to the phase text, the previous and next arrows and the
 * table header, and each listener calls one fragment method. The constructor runs from
 * ButterKnife.bind in onCreateView. unbind reverses it by clearing the fields and listeners, and
 * only one unbind is allowed.
 */
package com.solranor.kamps.view.classification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solranor.kamps.R;

public class ClassificationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private ClassificationFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View viewFase;

  private View viewPreviousFase;

  private View viewHeaderTabela;

  private View viewNextFase;

  public ClassificationFragment_ViewBinding(final ClassificationFragment target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.fase, "field 'textViewFase' and method 'setFaseAtual'");
    // Also checks that the found view is a TextView before assigning it.
    target.textViewFase = Utils.castView(view, R.id.fase, "field 'textViewFase'", TextView.class);
    viewFase = view;
    // Tapping the phase text calls setFaseAtual on the fragment.
    view.setOnClickListener(new SetFaseAtualClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.previousFase, "field 'previousFase' and method 'previousFase'");
    target.previousFase = Utils.castView(view, R.id.previousFase, "field 'previousFase'", TextView.class);
    viewPreviousFase = view;
    view.setOnClickListener(new PreviousFaseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.nextFase, "field 'nextFase' and method 'nextFase'");
    target.nextFase = Utils.castView(view, R.id.nextFase, "field 'nextFase'", TextView.class);
    viewNextFase = view;
    view.setOnClickListener(new NextFaseClickListener(this, target));
    // The controller container only has its visibility toggled, so it gets no listener.
    target.controllerFases = Utils.findRequiredView(source, R.id.controllerFases, "field 'controllerFases'");
    view = Utils.findRequiredView(source, R.id.headerTabelaClassificacao, "field 'headerTabelaClassificacao' and method 'onClickHeader'");
    // The header is kept as a plain View because only its visibility and clicks are used.
    target.headerTabelaClassificacao = view;
    viewHeaderTabela = view;
    view.setOnClickListener(new HeaderClickListener(this, target));
    // The column headers are only shown or hidden, so they are bound without listeners.
    target.cPosicaoDoTimeHeader = Utils.findRequiredViewAsType(source, R.id.cPosicaoDoTimeHeader, "field 'cPosicaoDoTimeHeader'", TextView.class);
    target.cTimeDisplayablePontosHeader = Utils.findRequiredViewAsType(source, R.id.cTimeDisplayablePontosHeader, "field 'cTimeDisplayablePontosHeader'", TextView.class);
    target.cJogosHeader = Utils.findRequiredViewAsType(source, R.id.cJogosHeader, "field 'cJogosHeader'", TextView.class);
    target.cVitoriasHeader = Utils.findRequiredViewAsType(source, R.id.cVitoriasHeader, "field 'cVitoriasHeader'", TextView.class);
    target.cEmpatesHeader = Utils.findRequiredViewAsType(source, R.id.cEmpatesHeader, "field 'cEmpatesHeader'", TextView.class);
    target.cDerrotasHeader = Utils.findRequiredViewAsType(source, R.id.cDerrotasHeader, "field 'cDerrotasHeader'", TextView.class);
    target.cGolsProHeader = Utils.findRequiredViewAsType(source, R.id.cGolsProHeader, "field 'cGolsProHeader'", TextView.class);
    target.cGolsContraHeader = Utils.findRequiredViewAsType(source, R.id.cGolsContraHeader, "field 'cGolsContraHeader'", TextView.class);
    target.cSaldoDeGolsHeader = Utils.findRequiredViewAsType(source, R.id.cSaldoDeGolsHeader, "field 'cSaldoDeGolsHeader'", TextView.class);
    target.cAproveitamentoHeader = Utils.findRequiredViewAsType(source, R.id.cAproveitamentoHeader, "field 'cAproveitamentoHeader'", TextView.class);
    target.cVariacaoHeader = Utils.findRequiredViewAsType(source, R.id.cVariacaoHeader, "field 'cVariacaoHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassificationFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the cleared state is marked before any field is touched.
    this.target = null;

    target.textViewFase = null;
    target.previousFase = null;
    target.nextFase = null;
    target.controllerFases = null;
    target.headerTabelaClassificacao = null;
    target.cPosicaoDoTimeHeader = null;
    target.cTimeDisplayablePontosHeader = null;
    target.cJogosHeader = null;
    target.cVitoriasHeader = null;
    target.cEmpatesHeader = null;
    target.cDerrotasHeader = null;
    target.cGolsProHeader = null;
    target.cGolsContraHeader = null;
    target.cSaldoDeGolsHeader = null;
    target.cAproveitamentoHeader = null;
    target.cVariacaoHeader = null;

    // Removing the listeners drops the views' references to this binding and the fragment.
    viewFase.setOnClickListener(null);
    viewFase = null;
    viewPreviousFase.setOnClickListener(null);
    viewPreviousFase = null;
    viewNextFase.setOnClickListener(null);
    viewNextFase = null;
    viewHeaderTabela.setOnClickListener(null);
    viewHeaderTabela = null;
  }
}
