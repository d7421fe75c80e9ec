/*
 * Maps Android layout resource ids and view tags to the data-binding classes that wrap inflated
 * views, so androidx data binding can build the right ViewDataBinding for each of 132 layouts. A
 * static SparseIntArray turns each R.layout id into a dense internal id from 1 to 132.
 * getDataBinder splits that id into three ranges and hands each range to one of three switch
 * methods. Each method checks the root view's tag against an expected "layout/<name>_0" string
 * before constructing the matching *BindingImpl. getLayoutId goes the other way, from such a tag
 * back to the R.layout id, through a HashMap in a nested class, and convertBrIdToString names
 * binding-variable ids through a second nested table. All three tables are filled once by static
 * initializers and only read afterward.
 */
package com.zalnovex.activity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnovex.activity.databinding.ActAddGroupBindingImpl;
import com.zalnovex.activity.databinding.ActAddGrouplevelBindingImpl;
import com.zalnovex.activity.databinding.ActAddGrouptypeBindingImpl;
import com.zalnovex.activity.databinding.ActAlarmDetailsBindingImpl;
import com.zalnovex.activity.databinding.ActChannelBindingImpl;
import com.zalnovex.activity.databinding.ActCompareDetailsBindingImpl;
import com.zalnovex.activity.databinding.ActCompareEditBindingImpl;
import com.zalnovex.activity.databinding.ActComparesBindingImpl;
import com.zalnovex.activity.databinding.ActEnergyBindingImpl;
import com.zalnovex.activity.databinding.ActGroupDetailsBindingImpl;
import com.zalnovex.activity.databinding.ActHistorycurveBindingImpl;
import com.zalnovex.activity.databinding.ActHotConfigureBindingImpl;
import com.zalnovex.activity.databinding.ActHotSwitchBindingImpl;
import com.zalnovex.activity.databinding.ActInspectionEditBindingImpl;
import com.zalnovex.activity.databinding.ActLeakBindingImpl;
import com.zalnovex.activity.databinding.ActLimitBindingImpl;
import com.zalnovex.activity.databinding.ActLimiteditBindingImpl;
import com.zalnovex.activity.databinding.ActLinkageConditionBindingImpl;
import com.zalnovex.activity.databinding.ActLinkageDeditBindingImpl;
import com.zalnovex.activity.databinding.ActLinkageDetailBindingImpl;
import com.zalnovex.activity.databinding.ActLinkageExecutionBindingImpl;
import com.zalnovex.activity.databinding.ActListmacBindingImpl;
import com.zalnovex.activity.databinding.ActListprojectBindingImpl;
import com.zalnovex.activity.databinding.ActMacAlarmBindingImpl;
import com.zalnovex.activity.databinding.ActMacMaintainBindingImpl;
import com.zalnovex.activity.databinding.ActMacdetailsBindingImpl;
import com.zalnovex.activity.databinding.ActMaclinelistBindingImpl;
import com.zalnovex.activity.databinding.ActMaclistBindingImpl;
import com.zalnovex.activity.databinding.ActMacswitchBindingImpl;
import com.zalnovex.activity.databinding.ActMactotalBindingImpl;
import com.zalnovex.activity.databinding.ActMaintainBindingImpl;
import com.zalnovex.activity.databinding.ActMaintainEditBindingImpl;
import com.zalnovex.activity.databinding.ActProjectBindingImpl;
import com.zalnovex.activity.databinding.ActProjectDetailsBindingImpl;
import com.zalnovex.activity.databinding.ActProjectListBindingImpl;
import com.zalnovex.activity.databinding.ActRealloopBindingImpl;
import com.zalnovex.activity.databinding.ActRealloopValveBindingImpl;
import com.zalnovex.activity.databinding.ActScanBindingImpl;
import com.zalnovex.activity.databinding.ActScenelineBindingImpl;
import com.zalnovex.activity.databinding.ActSecurityDetailsBindingImpl;
import com.zalnovex.activity.databinding.ActSwitchBindingImpl;
import com.zalnovex.activity.databinding.ActSwitchDetailBindingImpl;
import com.zalnovex.activity.databinding.ActSynctimerBindingImpl;
import com.zalnovex.activity.databinding.ActTimerControlBindingImpl;
import com.zalnovex.activity.databinding.ActTopologyBindingImpl;
import com.zalnovex.activity.databinding.ActTslsetupBindingImpl;
import com.zalnovex.activity.databinding.ActTslsetupSwyqBindingImpl;
import com.zalnovex.activity.databinding.ActTslsetupWsdBindingImpl;
import com.zalnovex.activity.databinding.AddLatitudeTimerBindingImpl;
import com.zalnovex.activity.databinding.AlarmDialogBindingImpl;
import com.zalnovex.activity.databinding.AlarmLineDialogBindingImpl;
import com.zalnovex.activity.databinding.EleDetailsBindingImpl;
import com.zalnovex.activity.databinding.EleDetailsCellBindingImpl;
import com.zalnovex.activity.databinding.FmAlarmBindingImpl;
import com.zalnovex.activity.databinding.FmHomeBindingImpl;
import com.zalnovex.activity.databinding.FmIncMapBindingImpl;
import com.zalnovex.activity.databinding.HeadFmalarmBindingImpl;
import com.zalnovex.activity.databinding.HeadMaintainBindingImpl;
import com.zalnovex.activity.databinding.HeadProjectlistBindingImpl;
import com.zalnovex.activity.databinding.HotFwqsdBindingImpl;
import com.zalnovex.activity.databinding.HotFwsdBindingImpl;
import com.zalnovex.activity.databinding.HotWificsBindingImpl;
import com.zalnovex.activity.databinding.HotWkBindingImpl;
import com.zalnovex.activity.databinding.IncCurve1BindingImpl;
import com.zalnovex.activity.databinding.IncCurve2BindingImpl;
import com.zalnovex.activity.databinding.IncCurve3BindingImpl;
import com.zalnovex.activity.databinding.IncCurve4BindingImpl;
import com.zalnovex.activity.databinding.ItemAlarmBindingImpl;
import com.zalnovex.activity.databinding.ItemChannelBindingImpl;
import com.zalnovex.activity.databinding.ItemChannellistBindingImpl;
import com.zalnovex.activity.databinding.ItemCommonBindingImpl;
import com.zalnovex.activity.databinding.ItemCompareDetailBindingImpl;
import com.zalnovex.activity.databinding.ItemComparesBindingImpl;
import com.zalnovex.activity.databinding.ItemConfigure104BindingImpl;
import com.zalnovex.activity.databinding.ItemConfigure112BindingImpl;
import com.zalnovex.activity.databinding.ItemControlpupBindingImpl;
import com.zalnovex.activity.databinding.ItemDevicelistBindingImpl;
import com.zalnovex.activity.databinding.ItemDevicesPopupBindingImpl;
import com.zalnovex.activity.databinding.ItemFmAlarmBindingImpl;
import com.zalnovex.activity.databinding.ItemFmProjectBindingImpl;
import com.zalnovex.activity.databinding.ItemGroupAreaDetailsBindingImpl;
import com.zalnovex.activity.databinding.ItemGroupAreaEditBindingImpl;
import com.zalnovex.activity.databinding.ItemGroupMacDetailsBindingImpl;
import com.zalnovex.activity.databinding.ItemGroupMacEditBindingImpl;
import com.zalnovex.activity.databinding.ItemGroupOneDetailsBindingImpl;
import com.zalnovex.activity.databinding.ItemGroupOneEditBindingImpl;
import com.zalnovex.activity.databinding.ItemGroupTopDetailsBindingImpl;
import com.zalnovex.activity.databinding.ItemHistoryBindingImpl;
import com.zalnovex.activity.databinding.ItemHistoryNameBindingImpl;
import com.zalnovex.activity.databinding.ItemHomeManageBindingImpl;
import com.zalnovex.activity.databinding.ItemHomeWorkBindingImpl;
import com.zalnovex.activity.databinding.ItemHotModeBindingImpl;
import com.zalnovex.activity.databinding.ItemHotSwitchBindingImpl;
import com.zalnovex.activity.databinding.ItemLinkageBindingImpl;
import com.zalnovex.activity.databinding.ItemLinkageLalarmBindingImpl;
import com.zalnovex.activity.databinding.ItemMacAlarmBindingImpl;
import com.zalnovex.activity.databinding.ItemMacListBindingImpl;
import com.zalnovex.activity.databinding.ItemMacdetailsBindingImpl;
import com.zalnovex.activity.databinding.ItemMaclineBindingImpl;
import com.zalnovex.activity.databinding.ItemMacrealSwitchBindingImpl;
import com.zalnovex.activity.databinding.ItemMactotalBindingImpl;
import com.zalnovex.activity.databinding.ItemMaintainBindingImpl;
import com.zalnovex.activity.databinding.ItemMeBindingImpl;
import com.zalnovex.activity.databinding.ItemPersonalBindingImpl;
import com.zalnovex.activity.databinding.ItemProjectPopupBindingImpl;
import com.zalnovex.activity.databinding.ItemProjectlistBindingImpl;
import com.zalnovex.activity.databinding.ItemRealloopBindingImpl;
import com.zalnovex.activity.databinding.ItemRealloopDqhzBindingImpl;
import com.zalnovex.activity.databinding.ItemRealloopGzdBindingImpl;
import com.zalnovex.activity.databinding.ItemRealloopSwsyBindingImpl;
import com.zalnovex.activity.databinding.ItemRealloopWsdBindingImpl;
import com.zalnovex.activity.databinding.ItemRealloopYwqtBindingImpl;
import com.zalnovex.activity.databinding.ItemRealloopZacBindingImpl;
import com.zalnovex.activity.databinding.ItemRealloopZnsbBindingImpl;
import com.zalnovex.activity.databinding.ItemSceneBindingImpl;
import com.zalnovex.activity.databinding.ItemScenelineBindingImpl;
import com.zalnovex.activity.databinding.ItemSecurityAlarmBindingImpl;
import com.zalnovex.activity.databinding.ItemSwitch1BindingImpl;
import com.zalnovex.activity.databinding.ItemSwitchBindingImpl;
import com.zalnovex.activity.databinding.ItemSwitchlimitBindingImpl;
import com.zalnovex.activity.databinding.ItemTimercontrolBindingImpl;
import com.zalnovex.activity.databinding.ItemTslsetupWsdBindingImpl;
import com.zalnovex.activity.databinding.ItemWorkAddrBindingImpl;
import com.zalnovex.activity.databinding.ItemWorkDeviceBindingImpl;
import com.zalnovex.activity.databinding.ItemWorkTopBindingImpl;
import com.zalnovex.activity.databinding.MapPopupBindingImpl;
import com.zalnovex.activity.databinding.Security1HeaderBindingImpl;
import com.zalnovex.activity.databinding.Security2HeaderBindingImpl;
import com.zalnovex.activity.databinding.Security3HeaderBindingImpl;
import com.zalnovex.activity.databinding.Security5HeaderBindingImpl;
import com.zalnovex.activity.databinding.Security6HeaderBindingImpl;
import com.zalnovex.activity.databinding.TemperatureCellBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract for this package's layouts. All lookup state
 * is static and filled by static initializers, so instances carry no fields of their own and every
 * instance reads the same tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids are dense and start at 1, not 0, because SparseIntArray.get returns 0 for a key
   * it does not hold, and getDataBinder reads 0 as "layout not known here". Each constant's value
   * also picks its dispatch method: 1 through 50 go to internalGetViewDataBinding0, 51 through 100
   * to internalGetViewDataBinding1, and 101 through 132 to internalGetViewDataBinding2.
   * Renumbering a constant can move it into another block, and its case must move with it.
   */
  private static final int LAYOUT_ACTADDGROUP = 1;

  private static final int LAYOUT_ACTADDGROUPLEVEL = 2;

  private static final int LAYOUT_ACTADDGROUPTYPE = 3;

  private static final int LAYOUT_ACTALARMDETAILS = 4;

  private static final int LAYOUT_ACTCHANNEL = 5;

  private static final int LAYOUT_ACTCOMPAREDETAILS = 6;

  private static final int LAYOUT_ACTCOMPAREEDIT = 7;

  private static final int LAYOUT_ACTCOMPARES = 8;

  private static final int LAYOUT_ACTENERGY = 9;

  private static final int LAYOUT_ACTGROUPDETAILS = 10;

  private static final int LAYOUT_ACTHISTORYCURVE = 11;

  private static final int LAYOUT_ACTHOTCONFIGURE = 12;

  private static final int LAYOUT_ACTHOTSWITCH = 13;

  private static final int LAYOUT_ACTINSPECTIONEDIT = 14;

  private static final int LAYOUT_ACTLEAK = 15;

  private static final int LAYOUT_ACTLIMIT = 16;

  private static final int LAYOUT_ACTLIMITEDIT = 17;

  private static final int LAYOUT_ACTLINKAGECONDITION = 18;

  private static final int LAYOUT_ACTLINKAGEDEDIT = 19;

  private static final int LAYOUT_ACTLINKAGEDETAIL = 20;

  private static final int LAYOUT_ACTLINKAGEEXECUTION = 21;

  private static final int LAYOUT_ACTLISTMAC = 22;

  private static final int LAYOUT_ACTLISTPROJECT = 23;

  private static final int LAYOUT_ACTMACALARM = 24;

  private static final int LAYOUT_ACTMACMAINTAIN = 25;

  private static final int LAYOUT_ACTMACDETAILS = 26;

  private static final int LAYOUT_ACTMACLINELIST = 27;

  private static final int LAYOUT_ACTMACLIST = 28;

  private static final int LAYOUT_ACTMACSWITCH = 29;

  private static final int LAYOUT_ACTMACTOTAL = 30;

  private static final int LAYOUT_ACTMAINTAIN = 31;

  private static final int LAYOUT_ACTMAINTAINEDIT = 32;

  private static final int LAYOUT_ACTPROJECT = 33;

  private static final int LAYOUT_ACTPROJECTDETAILS = 34;

  private static final int LAYOUT_ACTPROJECTLIST = 35;

  private static final int LAYOUT_ACTREALLOOP = 36;

  private static final int LAYOUT_ACTREALLOOPVALVE = 37;

  private static final int LAYOUT_ACTSCAN = 38;

  private static final int LAYOUT_ACTSCENELINE = 39;

  private static final int LAYOUT_ACTSECURITYDETAILS = 40;

  private static final int LAYOUT_ACTSWITCH = 41;

  private static final int LAYOUT_ACTSWITCHDETAIL = 42;

  private static final int LAYOUT_ACTSYNCTIMER = 43;

  private static final int LAYOUT_ACTTIMERCONTROL = 44;

  private static final int LAYOUT_ACTTOPOLOGY = 45;

  private static final int LAYOUT_ACTTSLSETUP = 46;

  private static final int LAYOUT_ACTTSLSETUPSWYQ = 47;

  private static final int LAYOUT_ACTTSLSETUPWSD = 48;

  private static final int LAYOUT_ADDLATITUDETIMER = 49;

  /**
   * Value 50 is the last id of the first block: (50 - 1) / 50 = 0, so alarm_dialog is resolved by
   * internalGetViewDataBinding0, where its case is the final one.
   */
  private static final int LAYOUT_ALARMDIALOG = 50;

  /**
   * Value 51 starts the second block: (51 - 1) / 50 = 1, which is why alarm_line_dialog's case
   * opens internalGetViewDataBinding1 instead of closing the first method.
   */
  private static final int LAYOUT_ALARMLINEDIALOG = 51;

  private static final int LAYOUT_ELEDETAILS = 52;

  private static final int LAYOUT_ELEDETAILSCELL = 53;

  private static final int LAYOUT_FMALARM = 54;

  private static final int LAYOUT_FMHOME = 55;

  private static final int LAYOUT_FMINCMAP = 56;

  private static final int LAYOUT_HEADFMALARM = 57;

  private static final int LAYOUT_HEADMAINTAIN = 58;

  private static final int LAYOUT_HEADPROJECTLIST = 59;

  private static final int LAYOUT_HOTFWQSD = 60;

  private static final int LAYOUT_HOTFWSD = 61;

  private static final int LAYOUT_HOTWIFICS = 62;

  private static final int LAYOUT_HOTWK = 63;

  /**
   * The four inc_curve layouts get consecutive ids 64 to 67, all inside the second block ((64 - 1)
   * / 50 = 1 and (67 - 1) / 50 = 1), so their cases sit together in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_INCCURVE1 = 64;

  private static final int LAYOUT_INCCURVE2 = 65;

  private static final int LAYOUT_INCCURVE3 = 66;

  private static final int LAYOUT_INCCURVE4 = 67;

  private static final int LAYOUT_ITEMALARM = 68;

  private static final int LAYOUT_ITEMCHANNEL = 69;

  private static final int LAYOUT_ITEMCHANNELLIST = 70;

  private static final int LAYOUT_ITEMCOMMON = 71;

  private static final int LAYOUT_ITEMCOMPAREDETAIL = 72;

  private static final int LAYOUT_ITEMCOMPARES = 73;

  /**
   * The digits in configure104 and configure112 belong to the layout names only; their internal
   * ids, 74 and 75, come from their position in this list, like every other constant here.
   */
  private static final int LAYOUT_ITEMCONFIGURE104 = 74;

  private static final int LAYOUT_ITEMCONFIGURE112 = 75;

  private static final int LAYOUT_ITEMCONTROLPUP = 76;

  private static final int LAYOUT_ITEMDEVICELIST = 77;

  private static final int LAYOUT_ITEMDEVICESPOPUP = 78;

  private static final int LAYOUT_ITEMFMALARM = 79;

  private static final int LAYOUT_ITEMFMPROJECT = 80;

  private static final int LAYOUT_ITEMGROUPAREADETAILS = 81;

  private static final int LAYOUT_ITEMGROUPAREAEDIT = 82;

  private static final int LAYOUT_ITEMGROUPMACDETAILS = 83;

  private static final int LAYOUT_ITEMGROUPMACEDIT = 84;

  private static final int LAYOUT_ITEMGROUPONEDETAILS = 85;

  private static final int LAYOUT_ITEMGROUPONEEDIT = 86;

  private static final int LAYOUT_ITEMGROUPTOPDETAILS = 87;

  private static final int LAYOUT_ITEMHISTORY = 88;

  private static final int LAYOUT_ITEMHISTORYNAME = 89;

  private static final int LAYOUT_ITEMHOMEMANAGE = 90;

  private static final int LAYOUT_ITEMHOMEWORK = 91;

  private static final int LAYOUT_ITEMHOTMODE = 92;

  private static final int LAYOUT_ITEMHOTSWITCH = 93;

  private static final int LAYOUT_ITEMLINKAGE = 94;

  private static final int LAYOUT_ITEMLINKAGELALARM = 95;

  private static final int LAYOUT_ITEMMACALARM = 96;

  private static final int LAYOUT_ITEMMACLIST = 97;

  private static final int LAYOUT_ITEMMACDETAILS = 98;

  private static final int LAYOUT_ITEMMACLINE = 99;

  /**
   * Value 100 still belongs to the second block, since (100 - 1) / 50 = 1; its case is the last
   * one in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMMACREALSWITCH = 100;

  /**
   * Value 101 opens the third block: (101 - 1) / 50 = 2, so item_mactotal and every later layout
   * are handled by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMMACTOTAL = 101;

  private static final int LAYOUT_ITEMMAINTAIN = 102;

  private static final int LAYOUT_ITEMME = 103;

  private static final int LAYOUT_ITEMPERSONAL = 104;

  private static final int LAYOUT_ITEMPROJECTPOPUP = 105;

  private static final int LAYOUT_ITEMPROJECTLIST = 106;

  /**
   * The eight item_realloop layouts take ids 107 through 114; (107 - 1) / 50 = 2 and (114 - 1) /
   * 50 = 2, so all of them dispatch to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMREALLOOP = 107;

  private static final int LAYOUT_ITEMREALLOOPDQHZ = 108;

  private static final int LAYOUT_ITEMREALLOOPGZD = 109;

  private static final int LAYOUT_ITEMREALLOOPSWSY = 110;

  private static final int LAYOUT_ITEMREALLOOPWSD = 111;

  private static final int LAYOUT_ITEMREALLOOPYWQT = 112;

  private static final int LAYOUT_ITEMREALLOOPZAC = 113;

  private static final int LAYOUT_ITEMREALLOOPZNSB = 114;

  private static final int LAYOUT_ITEMSCENE = 115;

  private static final int LAYOUT_ITEMSCENELINE = 116;

  private static final int LAYOUT_ITEMSECURITYALARM = 117;

  /**
   * item_switch takes 118 and item_switch1 takes 119, an order that differs from the import list,
   * where ItemSwitch1BindingImpl comes first. Only these values decide dispatch; import order has
   * no effect.
   */
  private static final int LAYOUT_ITEMSWITCH = 118;

  private static final int LAYOUT_ITEMSWITCH1 = 119;

  private static final int LAYOUT_ITEMSWITCHLIMIT = 120;

  private static final int LAYOUT_ITEMTIMERCONTROL = 121;

  private static final int LAYOUT_ITEMTSLSETUPWSD = 122;

  private static final int LAYOUT_ITEMWORKADDR = 123;

  private static final int LAYOUT_ITEMWORKDEVICE = 124;

  private static final int LAYOUT_ITEMWORKTOP = 125;

  private static final int LAYOUT_MAPPOPUP = 126;

  /**
   * The security header constants run from 127 to 131 with no gap, even though the layout names
   * jump from 3 to 5. Ids follow position in this list, not the digit inside the name.
   */
  private static final int LAYOUT_SECURITY1HEADER = 127;

  private static final int LAYOUT_SECURITY2HEADER = 128;

  private static final int LAYOUT_SECURITY3HEADER = 129;

  private static final int LAYOUT_SECURITY5HEADER = 130;

  private static final int LAYOUT_SECURITY6HEADER = 131;

  /**
   * 132 is the highest id. It equals the number of constants and the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys, and (132 - 1) / 50 = 2 keeps it in
   * the last block. Each layout here needs four matching pieces: a constant, a lookup entry, a
   * case in the method whose range covers its value, and a tag entry.
   */
  private static final int LAYOUT_TEMPERATURECELL = 132;

  /**
   * Keyed by the R.layout resource id, valued with the internal id above. SparseIntArray maps
   * primitive ints without boxing, and its get returns 0 for absent keys, which is the sentinel
   * getDataBinder tests. The capacity of 132 matches the number of puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(132);

  static {
    // The static initializer fills the table once, when the class is initialized, so every
    // getDataBinder call sees all 132 entries. Each line pairs a resource id with its constant. A
    // layout registered in a switch case but not here would still make getDataBinder return null,
    // because that method consults this table first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_add_group, LAYOUT_ACTADDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_add_grouplevel, LAYOUT_ACTADDGROUPLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_add_grouptype, LAYOUT_ACTADDGROUPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_alarm_details, LAYOUT_ACTALARMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_channel, LAYOUT_ACTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_compare_details, LAYOUT_ACTCOMPAREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_compare_edit, LAYOUT_ACTCOMPAREEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_compares, LAYOUT_ACTCOMPARES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_energy, LAYOUT_ACTENERGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_group_details, LAYOUT_ACTGROUPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_historycurve, LAYOUT_ACTHISTORYCURVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_hot_configure, LAYOUT_ACTHOTCONFIGURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_hot_switch, LAYOUT_ACTHOTSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_inspection_edit, LAYOUT_ACTINSPECTIONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_leak, LAYOUT_ACTLEAK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_limit, LAYOUT_ACTLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_limitedit, LAYOUT_ACTLIMITEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_linkage_condition, LAYOUT_ACTLINKAGECONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_linkage_dedit, LAYOUT_ACTLINKAGEDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_linkage_detail, LAYOUT_ACTLINKAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_linkage_execution, LAYOUT_ACTLINKAGEEXECUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_listmac, LAYOUT_ACTLISTMAC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_listproject, LAYOUT_ACTLISTPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_mac_alarm, LAYOUT_ACTMACALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_mac_maintain, LAYOUT_ACTMACMAINTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_macdetails, LAYOUT_ACTMACDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_maclinelist, LAYOUT_ACTMACLINELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_maclist, LAYOUT_ACTMACLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_macswitch, LAYOUT_ACTMACSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_mactotal, LAYOUT_ACTMACTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_maintain, LAYOUT_ACTMAINTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_maintain_edit, LAYOUT_ACTMAINTAINEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_project, LAYOUT_ACTPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_project_details, LAYOUT_ACTPROJECTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_project_list, LAYOUT_ACTPROJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_realloop, LAYOUT_ACTREALLOOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_realloop_valve, LAYOUT_ACTREALLOOPVALVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_scan, LAYOUT_ACTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_sceneline, LAYOUT_ACTSCENELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_security_details, LAYOUT_ACTSECURITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_switch, LAYOUT_ACTSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_switch_detail, LAYOUT_ACTSWITCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_synctimer, LAYOUT_ACTSYNCTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_timer_control, LAYOUT_ACTTIMERCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_topology, LAYOUT_ACTTOPOLOGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_tslsetup, LAYOUT_ACTTSLSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_tslsetup_swyq, LAYOUT_ACTTSLSETUPSWYQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_tslsetup_wsd, LAYOUT_ACTTSLSETUPWSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_latitude_timer, LAYOUT_ADDLATITUDETIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_dialog, LAYOUT_ALARMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_line_dialog, LAYOUT_ALARMLINEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ele_details, LAYOUT_ELEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ele_details_cell, LAYOUT_ELEDETAILSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_alarm, LAYOUT_FMALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_home, LAYOUT_FMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_inc_map, LAYOUT_FMINCMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_fmalarm, LAYOUT_HEADFMALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_maintain, LAYOUT_HEADMAINTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_projectlist, LAYOUT_HEADPROJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hot_fwqsd, LAYOUT_HOTFWQSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hot_fwsd, LAYOUT_HOTFWSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hot_wifics, LAYOUT_HOTWIFICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hot_wk, LAYOUT_HOTWK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_curve_1, LAYOUT_INCCURVE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_curve_2, LAYOUT_INCCURVE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_curve_3, LAYOUT_INCCURVE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_curve_4, LAYOUT_INCCURVE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alarm, LAYOUT_ITEMALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel, LAYOUT_ITEMCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channellist, LAYOUT_ITEMCHANNELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common, LAYOUT_ITEMCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_compare_detail, LAYOUT_ITEMCOMPAREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_compares, LAYOUT_ITEMCOMPARES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_configure104, LAYOUT_ITEMCONFIGURE104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_configure112, LAYOUT_ITEMCONFIGURE112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_controlpup, LAYOUT_ITEMCONTROLPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_devicelist, LAYOUT_ITEMDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_devices_popup, LAYOUT_ITEMDEVICESPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fm_alarm, LAYOUT_ITEMFMALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fm_project, LAYOUT_ITEMFMPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_area_details, LAYOUT_ITEMGROUPAREADETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_area_edit, LAYOUT_ITEMGROUPAREAEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_mac_details, LAYOUT_ITEMGROUPMACDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_mac_edit, LAYOUT_ITEMGROUPMACEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_one_details, LAYOUT_ITEMGROUPONEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_one_edit, LAYOUT_ITEMGROUPONEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_top_details, LAYOUT_ITEMGROUPTOPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_name, LAYOUT_ITEMHISTORYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_manage, LAYOUT_ITEMHOMEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_work, LAYOUT_ITEMHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_mode, LAYOUT_ITEMHOTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_switch, LAYOUT_ITEMHOTSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_linkage, LAYOUT_ITEMLINKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_linkage_lalarm, LAYOUT_ITEMLINKAGELALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mac_alarm, LAYOUT_ITEMMACALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mac_list, LAYOUT_ITEMMACLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_macdetails, LAYOUT_ITEMMACDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_macline, LAYOUT_ITEMMACLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_macreal_switch, LAYOUT_ITEMMACREALSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mactotal, LAYOUT_ITEMMACTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_maintain, LAYOUT_ITEMMAINTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_me, LAYOUT_ITEMME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal, LAYOUT_ITEMPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_project_popup, LAYOUT_ITEMPROJECTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_projectlist, LAYOUT_ITEMPROJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_realloop, LAYOUT_ITEMREALLOOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_realloop_dqhz, LAYOUT_ITEMREALLOOPDQHZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_realloop_gzd, LAYOUT_ITEMREALLOOPGZD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_realloop_swsy, LAYOUT_ITEMREALLOOPSWSY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_realloop_wsd, LAYOUT_ITEMREALLOOPWSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_realloop_ywqt, LAYOUT_ITEMREALLOOPYWQT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_realloop_zac, LAYOUT_ITEMREALLOOPZAC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_realloop_znsb, LAYOUT_ITEMREALLOOPZNSB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene, LAYOUT_ITEMSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sceneline, LAYOUT_ITEMSCENELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_security_alarm, LAYOUT_ITEMSECURITYALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch, LAYOUT_ITEMSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch1, LAYOUT_ITEMSWITCH1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switchlimit, LAYOUT_ITEMSWITCHLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timercontrol, LAYOUT_ITEMTIMERCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tslsetup_wsd, LAYOUT_ITEMTSLSETUPWSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work_addr, LAYOUT_ITEMWORKADDR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work_device, LAYOUT_ITEMWORKDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work_top, LAYOUT_ITEMWORKTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_popup, LAYOUT_MAPPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.security1_header, LAYOUT_SECURITY1HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.security2_header, LAYOUT_SECURITY2HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.security3_header, LAYOUT_SECURITY3HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.security5_header, LAYOUT_SECURITY5HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.security6_header, LAYOUT_SECURITY6HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.temperature_cell, LAYOUT_TEMPERATURECELL);
  }

  /**
   * Handles internal ids 1 through 50. Each case first compares the view's tag with the exact
   * string expected for that layout and only then constructs the binding, passing the component
   * and view straight to its constructor. A mismatch throws rather than falling through, so one
   * layout's view is never wrapped in another layout's binding.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: for act_add_group the lookup yields 1, (1 - 1) / 50 = 0 selects this method, and
      // the tag must equal "layout/act_add_group_0" exactly. The literal sits on the left of
      // equals, so a tag of another type simply compares false instead of failing inside the
      // comparison.
      case  LAYOUT_ACTADDGROUP: {
        if ("layout/act_add_group_0".equals(tag)) {
          return new ActAddGroupBindingImpl(component, view);
        }
        // The message embeds the received tag, so a log shows which view actually arrived. Nothing
        // in this class catches the exception; it reaches whoever called getDataBinder.
        throw new IllegalArgumentException("The tag for act_add_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTADDGROUPLEVEL: {
        if ("layout/act_add_grouplevel_0".equals(tag)) {
          return new ActAddGrouplevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_add_grouplevel is invalid. Received: " + tag);
      }
      // Layouts whose names share a prefix, such as act_add_group, act_add_grouplevel and
      // act_add_grouptype, are told apart only by the full tag string, so each case keeps its own
      // exact literal and rejects the others' tags.
      case  LAYOUT_ACTADDGROUPTYPE: {
        if ("layout/act_add_grouptype_0".equals(tag)) {
          return new ActAddGrouptypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_add_grouptype is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTALARMDETAILS: {
        if ("layout/act_alarm_details_0".equals(tag)) {
          return new ActAlarmDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_alarm_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCHANNEL: {
        if ("layout/act_channel_0".equals(tag)) {
          return new ActChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCOMPAREDETAILS: {
        if ("layout/act_compare_details_0".equals(tag)) {
          return new ActCompareDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_compare_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCOMPAREEDIT: {
        if ("layout/act_compare_edit_0".equals(tag)) {
          return new ActCompareEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_compare_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCOMPARES: {
        if ("layout/act_compares_0".equals(tag)) {
          return new ActComparesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_compares is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTENERGY: {
        if ("layout/act_energy_0".equals(tag)) {
          return new ActEnergyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_energy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTGROUPDETAILS: {
        if ("layout/act_group_details_0".equals(tag)) {
          return new ActGroupDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_group_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTHISTORYCURVE: {
        if ("layout/act_historycurve_0".equals(tag)) {
          return new ActHistorycurveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_historycurve is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTHOTCONFIGURE: {
        if ("layout/act_hot_configure_0".equals(tag)) {
          return new ActHotConfigureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_hot_configure is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTHOTSWITCH: {
        if ("layout/act_hot_switch_0".equals(tag)) {
          return new ActHotSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_hot_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTINSPECTIONEDIT: {
        if ("layout/act_inspection_edit_0".equals(tag)) {
          return new ActInspectionEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_inspection_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTLEAK: {
        if ("layout/act_leak_0".equals(tag)) {
          return new ActLeakBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_leak is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTLIMIT: {
        if ("layout/act_limit_0".equals(tag)) {
          return new ActLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_limit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTLIMITEDIT: {
        if ("layout/act_limitedit_0".equals(tag)) {
          return new ActLimiteditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_limitedit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTLINKAGECONDITION: {
        if ("layout/act_linkage_condition_0".equals(tag)) {
          return new ActLinkageConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_linkage_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTLINKAGEDEDIT: {
        if ("layout/act_linkage_dedit_0".equals(tag)) {
          return new ActLinkageDeditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_linkage_dedit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTLINKAGEDETAIL: {
        if ("layout/act_linkage_detail_0".equals(tag)) {
          return new ActLinkageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_linkage_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTLINKAGEEXECUTION: {
        if ("layout/act_linkage_execution_0".equals(tag)) {
          return new ActLinkageExecutionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_linkage_execution is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTLISTMAC: {
        if ("layout/act_listmac_0".equals(tag)) {
          return new ActListmacBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_listmac is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTLISTPROJECT: {
        if ("layout/act_listproject_0".equals(tag)) {
          return new ActListprojectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_listproject is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMACALARM: {
        if ("layout/act_mac_alarm_0".equals(tag)) {
          return new ActMacAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_mac_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMACMAINTAIN: {
        if ("layout/act_mac_maintain_0".equals(tag)) {
          return new ActMacMaintainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_mac_maintain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMACDETAILS: {
        if ("layout/act_macdetails_0".equals(tag)) {
          return new ActMacdetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_macdetails is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMACLINELIST: {
        if ("layout/act_maclinelist_0".equals(tag)) {
          return new ActMaclinelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_maclinelist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMACLIST: {
        if ("layout/act_maclist_0".equals(tag)) {
          return new ActMaclistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_maclist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMACSWITCH: {
        if ("layout/act_macswitch_0".equals(tag)) {
          return new ActMacswitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_macswitch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMACTOTAL: {
        if ("layout/act_mactotal_0".equals(tag)) {
          return new ActMactotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_mactotal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMAINTAIN: {
        if ("layout/act_maintain_0".equals(tag)) {
          return new ActMaintainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_maintain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMAINTAINEDIT: {
        if ("layout/act_maintain_edit_0".equals(tag)) {
          return new ActMaintainEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_maintain_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTPROJECT: {
        if ("layout/act_project_0".equals(tag)) {
          return new ActProjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_project is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTPROJECTDETAILS: {
        if ("layout/act_project_details_0".equals(tag)) {
          return new ActProjectDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_project_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTPROJECTLIST: {
        if ("layout/act_project_list_0".equals(tag)) {
          return new ActProjectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_project_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTREALLOOP: {
        if ("layout/act_realloop_0".equals(tag)) {
          return new ActRealloopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_realloop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTREALLOOPVALVE: {
        if ("layout/act_realloop_valve_0".equals(tag)) {
          return new ActRealloopValveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_realloop_valve is invalid. Received: " + tag);
      }
      // act_scan has internal id 38, and (38 - 1) / 50 = 0 routes it here. Its tag
      // "layout/act_scan_0" is also the key under which InnerLayoutIdLookup stores
      // R.layout.act_scan, so getLayoutId and this case agree on the same string.
      case  LAYOUT_ACTSCAN: {
        if ("layout/act_scan_0".equals(tag)) {
          return new ActScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSCENELINE: {
        if ("layout/act_sceneline_0".equals(tag)) {
          return new ActScenelineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_sceneline is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSECURITYDETAILS: {
        if ("layout/act_security_details_0".equals(tag)) {
          return new ActSecurityDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_security_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSWITCH: {
        if ("layout/act_switch_0".equals(tag)) {
          return new ActSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSWITCHDETAIL: {
        if ("layout/act_switch_detail_0".equals(tag)) {
          return new ActSwitchDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_switch_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSYNCTIMER: {
        if ("layout/act_synctimer_0".equals(tag)) {
          return new ActSynctimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_synctimer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTTIMERCONTROL: {
        if ("layout/act_timer_control_0".equals(tag)) {
          return new ActTimerControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_timer_control is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTTOPOLOGY: {
        if ("layout/act_topology_0".equals(tag)) {
          return new ActTopologyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_topology is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTTSLSETUP: {
        if ("layout/act_tslsetup_0".equals(tag)) {
          return new ActTslsetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_tslsetup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTTSLSETUPSWYQ: {
        if ("layout/act_tslsetup_swyq_0".equals(tag)) {
          return new ActTslsetupSwyqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_tslsetup_swyq is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTTSLSETUPWSD: {
        if ("layout/act_tslsetup_wsd_0".equals(tag)) {
          return new ActTslsetupWsdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_tslsetup_wsd is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDLATITUDETIMER: {
        if ("layout/add_latitude_timer_0".equals(tag)) {
          return new AddLatitudeTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_latitude_timer is invalid. Received: " + tag);
      }
      // Last case of this method: id 50 gives (50 - 1) / 50 = 0, the highest id this block
      // accepts. Id 51 would give 1 and go to the next method.
      case  LAYOUT_ALARMDIALOG: {
        if ("layout/alarm_dialog_0".equals(tag)) {
          return new AlarmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alarm_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case above. getDataBinder sends only ids 1 through
    // 50 here, and each of those has a case, so on that path every call either returns a binding
    // or throws.
    return null;
  }

  /**
   * Handles internal ids 51 through 100 with the same check-then-construct pattern as the first
   * block. An exact tag match builds the binding, and any other tag throws
   * IllegalArgumentException naming the layout.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First id of this block, 51, since (51 - 1) / 50 = 1.
      case  LAYOUT_ALARMLINEDIALOG: {
        if ("layout/alarm_line_dialog_0".equals(tag)) {
          return new AlarmLineDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alarm_line_dialog is invalid. Received: " + tag);
      }
      // ele_details and ele_details_cell share a prefix. "layout/ele_details_0" and
      // "layout/ele_details_cell_0" differ as whole strings, so each of the two cases accepts only
      // its own view.
      case  LAYOUT_ELEDETAILS: {
        if ("layout/ele_details_0".equals(tag)) {
          return new EleDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ele_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ELEDETAILSCELL: {
        if ("layout/ele_details_cell_0".equals(tag)) {
          return new EleDetailsCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ele_details_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_FMALARM: {
        if ("layout/fm_alarm_0".equals(tag)) {
          return new FmAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_FMHOME: {
        if ("layout/fm_home_0".equals(tag)) {
          return new FmHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FMINCMAP: {
        if ("layout/fm_inc_map_0".equals(tag)) {
          return new FmIncMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_inc_map is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADFMALARM: {
        if ("layout/head_fmalarm_0".equals(tag)) {
          return new HeadFmalarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_fmalarm is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADMAINTAIN: {
        if ("layout/head_maintain_0".equals(tag)) {
          return new HeadMaintainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_maintain is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADPROJECTLIST: {
        if ("layout/head_projectlist_0".equals(tag)) {
          return new HeadProjectlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_projectlist is invalid. Received: " + tag);
      }
      case  LAYOUT_HOTFWQSD: {
        if ("layout/hot_fwqsd_0".equals(tag)) {
          return new HotFwqsdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_fwqsd is invalid. Received: " + tag);
      }
      case  LAYOUT_HOTFWSD: {
        if ("layout/hot_fwsd_0".equals(tag)) {
          return new HotFwsdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_fwsd is invalid. Received: " + tag);
      }
      case  LAYOUT_HOTWIFICS: {
        if ("layout/hot_wifics_0".equals(tag)) {
          return new HotWificsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_wifics is invalid. Received: " + tag);
      }
      case  LAYOUT_HOTWK: {
        if ("layout/hot_wk_0".equals(tag)) {
          return new HotWkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_wk is invalid. Received: " + tag);
      }
      // For layout names that end in a digit, the tag still appends "_0" after the full name,
      // giving "layout/inc_curve_1_0". Every expected string in these methods is "layout/" plus
      // the layout name plus "_0".
      case  LAYOUT_INCCURVE1: {
        if ("layout/inc_curve_1_0".equals(tag)) {
          return new IncCurve1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inc_curve_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_INCCURVE2: {
        if ("layout/inc_curve_2_0".equals(tag)) {
          return new IncCurve2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inc_curve_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_INCCURVE3: {
        if ("layout/inc_curve_3_0".equals(tag)) {
          return new IncCurve3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inc_curve_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_INCCURVE4: {
        if ("layout/inc_curve_4_0".equals(tag)) {
          return new IncCurve4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inc_curve_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALARM: {
        if ("layout/item_alarm_0".equals(tag)) {
          return new ItemAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHANNEL: {
        if ("layout/item_channel_0".equals(tag)) {
          return new ItemChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHANNELLIST: {
        if ("layout/item_channellist_0".equals(tag)) {
          return new ItemChannellistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_channellist is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMON: {
        if ("layout/item_common_0".equals(tag)) {
          return new ItemCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPAREDETAIL: {
        if ("layout/item_compare_detail_0".equals(tag)) {
          return new ItemCompareDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_compare_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPARES: {
        if ("layout/item_compares_0".equals(tag)) {
          return new ItemComparesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_compares is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONFIGURE104: {
        if ("layout/item_configure104_0".equals(tag)) {
          return new ItemConfigure104BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_configure104 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONFIGURE112: {
        if ("layout/item_configure112_0".equals(tag)) {
          return new ItemConfigure112BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_configure112 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTROLPUP: {
        if ("layout/item_controlpup_0".equals(tag)) {
          return new ItemControlpupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_controlpup is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICELIST: {
        if ("layout/item_devicelist_0".equals(tag)) {
          return new ItemDevicelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_devicelist is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICESPOPUP: {
        if ("layout/item_devices_popup_0".equals(tag)) {
          return new ItemDevicesPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_devices_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFMALARM: {
        if ("layout/item_fm_alarm_0".equals(tag)) {
          return new ItemFmAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fm_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFMPROJECT: {
        if ("layout/item_fm_project_0".equals(tag)) {
          return new ItemFmProjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fm_project is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPAREADETAILS: {
        if ("layout/item_group_area_details_0".equals(tag)) {
          return new ItemGroupAreaDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_area_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPAREAEDIT: {
        if ("layout/item_group_area_edit_0".equals(tag)) {
          return new ItemGroupAreaEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_area_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPMACDETAILS: {
        if ("layout/item_group_mac_details_0".equals(tag)) {
          return new ItemGroupMacDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_mac_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPMACEDIT: {
        if ("layout/item_group_mac_edit_0".equals(tag)) {
          return new ItemGroupMacEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_mac_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPONEDETAILS: {
        if ("layout/item_group_one_details_0".equals(tag)) {
          return new ItemGroupOneDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_one_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPONEEDIT: {
        if ("layout/item_group_one_edit_0".equals(tag)) {
          return new ItemGroupOneEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_one_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPTOPDETAILS: {
        if ("layout/item_group_top_details_0".equals(tag)) {
          return new ItemGroupTopDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_top_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORY: {
        if ("layout/item_history_0".equals(tag)) {
          return new ItemHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYNAME: {
        if ("layout/item_history_name_0".equals(tag)) {
          return new ItemHistoryNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEMANAGE: {
        if ("layout/item_home_manage_0".equals(tag)) {
          return new ItemHomeManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEWORK: {
        if ("layout/item_home_work_0".equals(tag)) {
          return new ItemHomeWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_work is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTMODE: {
        if ("layout/item_hot_mode_0".equals(tag)) {
          return new ItemHotModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTSWITCH: {
        if ("layout/item_hot_switch_0".equals(tag)) {
          return new ItemHotSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLINKAGE: {
        if ("layout/item_linkage_0".equals(tag)) {
          return new ItemLinkageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_linkage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLINKAGELALARM: {
        if ("layout/item_linkage_lalarm_0".equals(tag)) {
          return new ItemLinkageLalarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_linkage_lalarm is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMACALARM: {
        if ("layout/item_mac_alarm_0".equals(tag)) {
          return new ItemMacAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mac_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMACLIST: {
        if ("layout/item_mac_list_0".equals(tag)) {
          return new ItemMacListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mac_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMACDETAILS: {
        if ("layout/item_macdetails_0".equals(tag)) {
          return new ItemMacdetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_macdetails is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMACLINE: {
        if ("layout/item_macline_0".equals(tag)) {
          return new ItemMaclineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_macline is invalid. Received: " + tag);
      }
      // Last case of this method: id 100 gives (100 - 1) / 50 = 1.
      case  LAYOUT_ITEMMACREALSWITCH: {
        if ("layout/item_macreal_switch_0".equals(tag)) {
          return new ItemMacrealSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_macreal_switch is invalid. Received: " + tag);
      }
    }
    // As in the first block, getDataBinder only routes ids 51 through 100 here and each has a
    // case, so this null is not reached from that path.
    return null;
  }

  /**
   * Handles the remaining internal ids, 101 through 132. This block holds 32 cases instead of 50
   * because the total of 132 is not a multiple of 50.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First id of this block, 101, since (101 - 1) / 50 = 2.
      case  LAYOUT_ITEMMACTOTAL: {
        if ("layout/item_mactotal_0".equals(tag)) {
          return new ItemMactotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mactotal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINTAIN: {
        if ("layout/item_maintain_0".equals(tag)) {
          return new ItemMaintainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_maintain is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMME: {
        if ("layout/item_me_0".equals(tag)) {
          return new ItemMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_me is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERSONAL: {
        if ("layout/item_personal_0".equals(tag)) {
          return new ItemPersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROJECTPOPUP: {
        if ("layout/item_project_popup_0".equals(tag)) {
          return new ItemProjectPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_project_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROJECTLIST: {
        if ("layout/item_projectlist_0".equals(tag)) {
          return new ItemProjectlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_projectlist is invalid. Received: " + tag);
      }
      // The item_realloop layouts share one prefix, and matching uses equals on the whole string.
      // A view tagged "layout/item_realloop_wsd_0" that reached this plain item_realloop case
      // would throw rather than bind.
      case  LAYOUT_ITEMREALLOOP: {
        if ("layout/item_realloop_0".equals(tag)) {
          return new ItemRealloopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_realloop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREALLOOPDQHZ: {
        if ("layout/item_realloop_dqhz_0".equals(tag)) {
          return new ItemRealloopDqhzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_realloop_dqhz is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREALLOOPGZD: {
        if ("layout/item_realloop_gzd_0".equals(tag)) {
          return new ItemRealloopGzdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_realloop_gzd is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREALLOOPSWSY: {
        if ("layout/item_realloop_swsy_0".equals(tag)) {
          return new ItemRealloopSwsyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_realloop_swsy is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREALLOOPWSD: {
        if ("layout/item_realloop_wsd_0".equals(tag)) {
          return new ItemRealloopWsdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_realloop_wsd is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREALLOOPYWQT: {
        if ("layout/item_realloop_ywqt_0".equals(tag)) {
          return new ItemRealloopYwqtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_realloop_ywqt is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREALLOOPZAC: {
        if ("layout/item_realloop_zac_0".equals(tag)) {
          return new ItemRealloopZacBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_realloop_zac is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREALLOOPZNSB: {
        if ("layout/item_realloop_znsb_0".equals(tag)) {
          return new ItemRealloopZnsbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_realloop_znsb is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCENE: {
        if ("layout/item_scene_0".equals(tag)) {
          return new ItemSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCENELINE: {
        if ("layout/item_sceneline_0".equals(tag)) {
          return new ItemScenelineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sceneline is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECURITYALARM: {
        if ("layout/item_security_alarm_0".equals(tag)) {
          return new ItemSecurityAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_security_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWITCH: {
        if ("layout/item_switch_0".equals(tag)) {
          return new ItemSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_switch is invalid. Received: " + tag);
      }
      // item_switch1 differs from item_switch only by a digit. "layout/item_switch1_0" fails the
      // equals test in the item_switch case, so each view must arrive with its own layout's
      // resource id.
      case  LAYOUT_ITEMSWITCH1: {
        if ("layout/item_switch1_0".equals(tag)) {
          return new ItemSwitch1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_switch1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWITCHLIMIT: {
        if ("layout/item_switchlimit_0".equals(tag)) {
          return new ItemSwitchlimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_switchlimit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMERCONTROL: {
        if ("layout/item_timercontrol_0".equals(tag)) {
          return new ItemTimercontrolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timercontrol is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTSLSETUPWSD: {
        if ("layout/item_tslsetup_wsd_0".equals(tag)) {
          return new ItemTslsetupWsdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tslsetup_wsd is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWORKADDR: {
        if ("layout/item_work_addr_0".equals(tag)) {
          return new ItemWorkAddrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_work_addr is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWORKDEVICE: {
        if ("layout/item_work_device_0".equals(tag)) {
          return new ItemWorkDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_work_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWORKTOP: {
        if ("layout/item_work_top_0".equals(tag)) {
          return new ItemWorkTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_work_top is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPPOPUP: {
        if ("layout/map_popup_0".equals(tag)) {
          return new MapPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_popup is invalid. Received: " + tag);
      }
      // Each security header case checks for its own digit inside the tag, for instance
      // "layout/security5_header_0" for internal id 130.
      case  LAYOUT_SECURITY1HEADER: {
        if ("layout/security1_header_0".equals(tag)) {
          return new Security1HeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for security1_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SECURITY2HEADER: {
        if ("layout/security2_header_0".equals(tag)) {
          return new Security2HeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for security2_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SECURITY3HEADER: {
        if ("layout/security3_header_0".equals(tag)) {
          return new Security3HeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for security3_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SECURITY5HEADER: {
        if ("layout/security5_header_0".equals(tag)) {
          return new Security5HeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for security5_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SECURITY6HEADER: {
        if ("layout/security6_header_0".equals(tag)) {
          return new Security6HeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for security6_header is invalid. Received: " + tag);
      }
      // Highest id, 132: (132 - 1) / 50 = 2, the largest block index a known layout can produce.
      case  LAYOUT_TEMPERATURECELL: {
        if ("layout/temperature_cell_0".equals(tag)) {
          return new TemperatureCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for temperature_cell is invalid. Received: " + tag);
      }
    }
    // getDataBinder only routes ids 101 through 132 here and each has a case, so this null is not
    // reached from that path.
    return null;
  }

  /**
   * Creates the binding for a single root view. The R.layout id is translated to the internal id,
   * and the view must carry a tag. The internal id's block then picks one of the three switch
   * methods, which verifies the tag and constructs the binding. Returns null when the layout id is
   * not in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any id the static block never registered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because internal ids start at 1, a positive result means the layout is known here. A result
    // of 0 skips straight to the final return null without reading the view's tag.
    if (localizedLayoutId > 0) {
      // The tag is read once and passed down to the switch methods for comparison. A null tag
      // fails here with RuntimeException even for a known layout, before any block is chosen.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50 per lookup method
      int rangeCheck = (localizedLayoutId - 1) / 50;
      // Examples: id 38 gives 37 / 50 = 0, id 75 gives 74 / 50 = 1, and id 132 gives 131 / 50 = 2.
      // Subtracting 1 first keeps 50 and 100 in the blocks they end, instead of pushing them into
      // the next block.
      switch(rangeCheck) {
        case 0: {
          // The block methods receive a tag already known to be non-null, so their equals checks
          // never see null from this path.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids missing from the table. A known id produces rangeCheck 0, 1 or 2,
    // each of which returns from its case, so a known id never gets here.
    return null;
  }

  /**
   * Variant for layouts given as several root views. Only the first view's tag is examined. After
   * that check, this method returns null for every layout id, so no binding is built through this
   * path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before the lookup, which also keeps views[0] from being
    // read on an empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method. Ids not in the table skip the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // A known layout whose first view has no tag raises RuntimeException with the same message
      // the single-view method uses. A non-null tag passes on to the final return.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: converts a tag string such as "layout/act_scan_0" to its R.layout
   * resource id. Returns 0 for null or unregistered tags, matching the "unknown" value the
   * internal table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without loading InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access here runs InnerLayoutIdLookup's static initializer, so the 132-entry map is
    // built on the first tag lookup rather than when this class loads. A missing key yields null,
    // which the conditional turns into 0 instead of unboxing it, because unboxing null would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding-variable id. The lookup goes to InnerBrLookup, whose table is built on first
   * use. SparseArray.get returns null for an id the table does not hold, and that null is passed
   * back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one depends on: a new list on every call, sized for and holding one
   * newly created base-adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because its simple name matches this class's own name, so an import of it
    // would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table for binding variables in a nested class, so Java builds it only
   * when convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is named "_all" and id 1 "item". These are the only two entries, so
      // convertBrIdToString returns null for any other id.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }

  /**
   * Holds the tag-to-resource map. Keeping it in a nested class delays its 132 puts until
   * getLayoutId first reads it, because Java initializes a nested class only on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings the switch methods test for, and values are R.layout ids.
     * Nothing writes to the map after its static block, so every read sees the same table.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(132);

    static {
      // Round trip for one entry: "layout/act_add_group_0" maps to R.layout.act_add_group.
      // INTERNAL_LAYOUT_ID_LOOKUP turns that into 1, (1 - 1) / 50 = 0 sends it to
      // internalGetViewDataBinding0, and that case accepts this same string. Each key here must be
      // spelled exactly like its case literal for the two directions to agree.
      sKeys.put("layout/act_add_group_0", R.layout.act_add_group);
      sKeys.put("layout/act_add_grouplevel_0", R.layout.act_add_grouplevel);
      sKeys.put("layout/act_add_grouptype_0", R.layout.act_add_grouptype);
      sKeys.put("layout/act_alarm_details_0", R.layout.act_alarm_details);
      sKeys.put("layout/act_channel_0", R.layout.act_channel);
      sKeys.put("layout/act_compare_details_0", R.layout.act_compare_details);
      sKeys.put("layout/act_compare_edit_0", R.layout.act_compare_edit);
      sKeys.put("layout/act_compares_0", R.layout.act_compares);
      sKeys.put("layout/act_energy_0", R.layout.act_energy);
      sKeys.put("layout/act_group_details_0", R.layout.act_group_details);
      sKeys.put("layout/act_historycurve_0", R.layout.act_historycurve);
      sKeys.put("layout/act_hot_configure_0", R.layout.act_hot_configure);
      sKeys.put("layout/act_hot_switch_0", R.layout.act_hot_switch);
      sKeys.put("layout/act_inspection_edit_0", R.layout.act_inspection_edit);
      sKeys.put("layout/act_leak_0", R.layout.act_leak);
      sKeys.put("layout/act_limit_0", R.layout.act_limit);
      sKeys.put("layout/act_limitedit_0", R.layout.act_limitedit);
      sKeys.put("layout/act_linkage_condition_0", R.layout.act_linkage_condition);
      sKeys.put("layout/act_linkage_dedit_0", R.layout.act_linkage_dedit);
      sKeys.put("layout/act_linkage_detail_0", R.layout.act_linkage_detail);
      sKeys.put("layout/act_linkage_execution_0", R.layout.act_linkage_execution);
      sKeys.put("layout/act_listmac_0", R.layout.act_listmac);
      sKeys.put("layout/act_listproject_0", R.layout.act_listproject);
      sKeys.put("layout/act_mac_alarm_0", R.layout.act_mac_alarm);
      sKeys.put("layout/act_mac_maintain_0", R.layout.act_mac_maintain);
      sKeys.put("layout/act_macdetails_0", R.layout.act_macdetails);
      sKeys.put("layout/act_maclinelist_0", R.layout.act_maclinelist);
      sKeys.put("layout/act_maclist_0", R.layout.act_maclist);
      sKeys.put("layout/act_macswitch_0", R.layout.act_macswitch);
      sKeys.put("layout/act_mactotal_0", R.layout.act_mactotal);
      sKeys.put("layout/act_maintain_0", R.layout.act_maintain);
      sKeys.put("layout/act_maintain_edit_0", R.layout.act_maintain_edit);
      sKeys.put("layout/act_project_0", R.layout.act_project);
      sKeys.put("layout/act_project_details_0", R.layout.act_project_details);
      sKeys.put("layout/act_project_list_0", R.layout.act_project_list);
      sKeys.put("layout/act_realloop_0", R.layout.act_realloop);
      sKeys.put("layout/act_realloop_valve_0", R.layout.act_realloop_valve);
      sKeys.put("layout/act_scan_0", R.layout.act_scan);
      sKeys.put("layout/act_sceneline_0", R.layout.act_sceneline);
      sKeys.put("layout/act_security_details_0", R.layout.act_security_details);
      sKeys.put("layout/act_switch_0", R.layout.act_switch);
      sKeys.put("layout/act_switch_detail_0", R.layout.act_switch_detail);
      sKeys.put("layout/act_synctimer_0", R.layout.act_synctimer);
      sKeys.put("layout/act_timer_control_0", R.layout.act_timer_control);
      sKeys.put("layout/act_topology_0", R.layout.act_topology);
      sKeys.put("layout/act_tslsetup_0", R.layout.act_tslsetup);
      sKeys.put("layout/act_tslsetup_swyq_0", R.layout.act_tslsetup_swyq);
      sKeys.put("layout/act_tslsetup_wsd_0", R.layout.act_tslsetup_wsd);
      sKeys.put("layout/add_latitude_timer_0", R.layout.add_latitude_timer);
      sKeys.put("layout/alarm_dialog_0", R.layout.alarm_dialog);
      sKeys.put("layout/alarm_line_dialog_0", R.layout.alarm_line_dialog);
      sKeys.put("layout/ele_details_0", R.layout.ele_details);
      sKeys.put("layout/ele_details_cell_0", R.layout.ele_details_cell);
      sKeys.put("layout/fm_alarm_0", R.layout.fm_alarm);
      sKeys.put("layout/fm_home_0", R.layout.fm_home);
      sKeys.put("layout/fm_inc_map_0", R.layout.fm_inc_map);
      sKeys.put("layout/head_fmalarm_0", R.layout.head_fmalarm);
      sKeys.put("layout/head_maintain_0", R.layout.head_maintain);
      sKeys.put("layout/head_projectlist_0", R.layout.head_projectlist);
      sKeys.put("layout/hot_fwqsd_0", R.layout.hot_fwqsd);
      sKeys.put("layout/hot_fwsd_0", R.layout.hot_fwsd);
      sKeys.put("layout/hot_wifics_0", R.layout.hot_wifics);
      sKeys.put("layout/hot_wk_0", R.layout.hot_wk);
      sKeys.put("layout/inc_curve_1_0", R.layout.inc_curve_1);
      sKeys.put("layout/inc_curve_2_0", R.layout.inc_curve_2);
      sKeys.put("layout/inc_curve_3_0", R.layout.inc_curve_3);
      sKeys.put("layout/inc_curve_4_0", R.layout.inc_curve_4);
      sKeys.put("layout/item_alarm_0", R.layout.item_alarm);
      sKeys.put("layout/item_channel_0", R.layout.item_channel);
      sKeys.put("layout/item_channellist_0", R.layout.item_channellist);
      sKeys.put("layout/item_common_0", R.layout.item_common);
      sKeys.put("layout/item_compare_detail_0", R.layout.item_compare_detail);
      sKeys.put("layout/item_compares_0", R.layout.item_compares);
      sKeys.put("layout/item_configure104_0", R.layout.item_configure104);
      sKeys.put("layout/item_configure112_0", R.layout.item_configure112);
      sKeys.put("layout/item_controlpup_0", R.layout.item_controlpup);
      sKeys.put("layout/item_devicelist_0", R.layout.item_devicelist);
      sKeys.put("layout/item_devices_popup_0", R.layout.item_devices_popup);
      sKeys.put("layout/item_fm_alarm_0", R.layout.item_fm_alarm);
      sKeys.put("layout/item_fm_project_0", R.layout.item_fm_project);
      sKeys.put("layout/item_group_area_details_0", R.layout.item_group_area_details);
      sKeys.put("layout/item_group_area_edit_0", R.layout.item_group_area_edit);
      sKeys.put("layout/item_group_mac_details_0", R.layout.item_group_mac_details);
      sKeys.put("layout/item_group_mac_edit_0", R.layout.item_group_mac_edit);
      sKeys.put("layout/item_group_one_details_0", R.layout.item_group_one_details);
      sKeys.put("layout/item_group_one_edit_0", R.layout.item_group_one_edit);
      sKeys.put("layout/item_group_top_details_0", R.layout.item_group_top_details);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      sKeys.put("layout/item_history_name_0", R.layout.item_history_name);
      sKeys.put("layout/item_home_manage_0", R.layout.item_home_manage);
      sKeys.put("layout/item_home_work_0", R.layout.item_home_work);
      sKeys.put("layout/item_hot_mode_0", R.layout.item_hot_mode);
      sKeys.put("layout/item_hot_switch_0", R.layout.item_hot_switch);
      sKeys.put("layout/item_linkage_0", R.layout.item_linkage);
      sKeys.put("layout/item_linkage_lalarm_0", R.layout.item_linkage_lalarm);
      sKeys.put("layout/item_mac_alarm_0", R.layout.item_mac_alarm);
      sKeys.put("layout/item_mac_list_0", R.layout.item_mac_list);
      sKeys.put("layout/item_macdetails_0", R.layout.item_macdetails);
      sKeys.put("layout/item_macline_0", R.layout.item_macline);
      sKeys.put("layout/item_macreal_switch_0", R.layout.item_macreal_switch);
      sKeys.put("layout/item_mactotal_0", R.layout.item_mactotal);
      sKeys.put("layout/item_maintain_0", R.layout.item_maintain);
      sKeys.put("layout/item_me_0", R.layout.item_me);
      sKeys.put("layout/item_personal_0", R.layout.item_personal);
      sKeys.put("layout/item_project_popup_0", R.layout.item_project_popup);
      sKeys.put("layout/item_projectlist_0", R.layout.item_projectlist);
      sKeys.put("layout/item_realloop_0", R.layout.item_realloop);
      sKeys.put("layout/item_realloop_dqhz_0", R.layout.item_realloop_dqhz);
      sKeys.put("layout/item_realloop_gzd_0", R.layout.item_realloop_gzd);
      sKeys.put("layout/item_realloop_swsy_0", R.layout.item_realloop_swsy);
      sKeys.put("layout/item_realloop_wsd_0", R.layout.item_realloop_wsd);
      sKeys.put("layout/item_realloop_ywqt_0", R.layout.item_realloop_ywqt);
      sKeys.put("layout/item_realloop_zac_0", R.layout.item_realloop_zac);
      sKeys.put("layout/item_realloop_znsb_0", R.layout.item_realloop_znsb);
      sKeys.put("layout/item_scene_0", R.layout.item_scene);
      sKeys.put("layout/item_sceneline_0", R.layout.item_sceneline);
      sKeys.put("layout/item_security_alarm_0", R.layout.item_security_alarm);
      sKeys.put("layout/item_switch_0", R.layout.item_switch);
      sKeys.put("layout/item_switch1_0", R.layout.item_switch1);
      sKeys.put("layout/item_switchlimit_0", R.layout.item_switchlimit);
      sKeys.put("layout/item_timercontrol_0", R.layout.item_timercontrol);
      sKeys.put("layout/item_tslsetup_wsd_0", R.layout.item_tslsetup_wsd);
      sKeys.put("layout/item_work_addr_0", R.layout.item_work_addr);
      sKeys.put("layout/item_work_device_0", R.layout.item_work_device);
      sKeys.put("layout/item_work_top_0", R.layout.item_work_top);
      sKeys.put("layout/map_popup_0", R.layout.map_popup);
      sKeys.put("layout/security1_header_0", R.layout.security1_header);
      sKeys.put("layout/security2_header_0", R.layout.security2_header);
      sKeys.put("layout/security3_header_0", R.layout.security3_header);
      sKeys.put("layout/security5_header_0", R.layout.security5_header);
      sKeys.put("layout/security6_header_0", R.layout.security6_header);
      // Last of the 132 entries, matching temperature_cell's constant 132 and the final case of
      // internalGetViewDataBinding2.
      sKeys.put("layout/temperature_cell_0", R.layout.temperature_cell);
    }
  }
}
