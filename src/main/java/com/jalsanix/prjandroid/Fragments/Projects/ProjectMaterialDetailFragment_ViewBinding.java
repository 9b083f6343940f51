package com.jalsanix.prjandroid.Fragments.Projects;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsanix.prjandroid.R;

import java.util.Objects;

/**
 * Implements Unbinder directly with no base class, so only this dialog's own views are bound. Each
 * lookup throws if the id is missing or the view has another type.
 */
public class ProjectMaterialDetailFragment_ViewBinding implements Unbinder {
  public ProjectMaterialDetailFragment_ViewBinding(final ProjectMaterialDetailFragment mtarget,
      View source) {
    View view;
    mtarget.mtvSupplier = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblSName, "field 'mtvSupplier'"), R.id.tvProjectLblSName, "field 'mtvSupplier'", TextView.class);
    mtarget.mtvCatalogName = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblCatalogName, "field 'mtvCatalogName'"), R.id.tvProjectLblCatalogName, "field 'mtvCatalogName'", TextView.class);
    mtarget.mtvName = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblName, "field 'mtvName'"), R.id.tvProjectLblName, "field 'mtvName'", TextView.class);
    mtarget.mtvModel = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblModel, "field 'mtvModel'"), R.id.tvProjectLblModel, "field 'mtvModel'", TextView.class);
    mtarget.mtvUnit = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblUnit, "field 'mtvUnit'"), R.id.tvProjectLblUnit, "field 'mtvUnit'", TextView.class);
    mtarget.mtvAmount = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblAmount, "field 'mtvAmount'"), R.id.tvProjectLblAmount, "field 'mtvAmount'", TextView.class);
    // mtvStock is bound even when its row will be hidden, so the layout must always contain it.
    mtarget.mtvStock = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblStock, "field 'mtvStock'"), R.id.tvProjectLblStock, "field 'mtvStock'", TextView.class);
    mtarget.mtvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblPrice, "field 'mtvPrice'"), R.id.tvProjectLblPrice, "field 'mtvPrice'", TextView.class);
    mtarget.mtvMoneys = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblMoneys, "field 'mtvMoneys'"), R.id.tvProjectLblMoneys, "field 'mtvMoneys'", TextView.class);
    mtarget.mtvTPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTPrice, "field 'mtvTPrice'"), R.id.tvProjectLblTPrice, "field 'mtvTPrice'", TextView.class);
    mtarget.mtvTMoneys = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'"), R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'", TextView.class);
    mtarget.mtvTax = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTax, "field 'mtvTax'"), R.id.tvProjectLblTax, "field 'mtvTax'", TextView.class);
    mtarget.mtvTaxMoneys = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTaxMoneys, "field 'mtvTaxMoneys'"), R.id.tvProjectLblTaxMoneys, "field 'mtvTaxMoneys'", TextView.class);
    mtarget.mtvBuyMode = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblBuyMode, "field 'mtvBuyMode'"), R.id.tvProjectLblBuyMode, "field 'mtvBuyMode'", TextView.class);
    mtarget.mtvTicketType = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTicketType, "field 'mtvTicketType'"), R.id.tvProjectLblTicketType, "field 'mtvTicketType'", TextView.class);
    mtarget.mtvDate = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblDate, "field 'mtvDate'"), R.id.tvProjectLblDate, "field 'mtvDate'", TextView.class);
    mtarget.mtvOperator = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblOperator, "field 'mtvOperator'"), R.id.tvProjectLblOperator, "field 'mtvOperator'", TextView.class);
    mtarget.mtvRemark = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblRemark, "field 'mtvRemark'"), R.id.tvProjectLblRemark, "field 'mtvRemark'", TextView.class);
    // Required because onCreateView sets this row's visibility for every cost type.
    mtarget.layoutProjectStock = Utils.castView(Utils.findRequiredView(source, R.id.layoutProjectStock, "field 'layoutProjectStock'"), R.id.layoutProjectStock, "field 'layoutProjectStock'", LinearLayout.class);
    // btnQuery's only action is to close the dialog. Debouncing stops a burst of taps from running
    // the handler more than once.
    view = Utils.findRequiredView(source, R.id.btnQuery, "method 'DoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        Dialog dialog = mtarget.getDialog();
        // Fails at once with NullPointerException when the value is null, rather than dismissing
        // nothing.
        Objects.requireNonNull(dialog);
        dialog.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
