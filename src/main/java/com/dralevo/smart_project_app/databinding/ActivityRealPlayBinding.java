/*
 * Binds the activity_real_play layout to typed public fields, so callers reach its surface view,
 * buttons, image buttons, progress bar and text views without repeated lookups. Both inflate
 * overloads build the view tree from the layout and pass its root to bind, and bind can also be
 * called on a tree the caller already holds. bind looks up every required child by id in a fixed
 * order. On the first one it cannot find, it throws a NullPointerException naming that id;
 * otherwise it hands all views to the private constructor. The play_control_bar child is wrapped
 * in its own nested binding, and the root must be a LinearLayout.
 */
package com.dralevo.smart_project_app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dralevo.smart_project_app.R;

public final class ActivityRealPlayBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind passes the same view here and to the public
   * root field, so both name one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBigger;

  @NonNull
  public final RelativeLayout btnSmaller;

  @NonNull
  public final ImageView ivMonitorControlArrow;

  @NonNull
  public final ImageView ivMonitorMirrorArrow;

  @NonNull
  public final ImageView ivMonitorRecorder;

  /**
   * Holds a nested binding rather than a View: bind finds the play_control_bar view and wraps it
   * with VideoPlayControlBinding.bind, so that layout's children are reached through this object.
   */
  @NonNull
  public final VideoPlayControlBinding playControlBar;

  @NonNull
  public final RelativeLayout playerPlayBtn;

  @NonNull
  public final ImageButton ptzBottomBtn;

  @NonNull
  public final ImageButton ptzLeftBtn;

  @NonNull
  public final ImageButton ptzRightBtn;

  @NonNull
  public final ImageButton ptzTopBtn;

  @NonNull
  public final RelativeLayout realplayIdCaptureBtn;

  @NonNull
  public final ProgressBar realplayIdPb;

  @NonNull
  public final SurfaceView realplayIdSurfaceV;

  @NonNull
  public final Button realplayIdTalkStartBtn;

  @NonNull
  public final TextView realplayIdTalkStatus;

  @NonNull
  public final Button realplayIdTalkStopBtn;

  @NonNull
  public final RelativeLayout realplayPlayerArea;

  @NonNull
  public final ScrollView realplayPlayerControlArea;

  @NonNull
  public final LinearLayout rlControl1;

  @NonNull
  public final LinearLayout rlControl2;

  @NonNull
  public final RelativeLayout rlMonitorControl;

  @NonNull
  public final RelativeLayout rlMonitorMirror;

  @NonNull
  public final RelativeLayout rlMonitorRecorder;

  @NonNull
  public final RelativeLayout rlPtzControl;

  @NonNull
  public final RelativeLayout rlZoomControl;

  /**
   * Same instance as rootView, taken by casting the bound view itself, so unlike the other fields
   * it has no id lookup or missing-id check.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDeviceFactory;

  @NonNull
  public final TextView tvDeviceLocation;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNo;

  @NonNull
  public final TextView tvDeviceProject;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvLookBackPlay;

  /**
   * Declared as plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View vMonitorRecorderPoint;

  private ActivityRealPlayBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBigger, @NonNull RelativeLayout btnSmaller,
      @NonNull ImageView ivMonitorControlArrow, @NonNull ImageView ivMonitorMirrorArrow,
      @NonNull ImageView ivMonitorRecorder, @NonNull VideoPlayControlBinding playControlBar,
      @NonNull RelativeLayout playerPlayBtn, @NonNull ImageButton ptzBottomBtn,
      @NonNull ImageButton ptzLeftBtn, @NonNull ImageButton ptzRightBtn,
      @NonNull ImageButton ptzTopBtn, @NonNull RelativeLayout realplayIdCaptureBtn,
      @NonNull ProgressBar realplayIdPb, @NonNull SurfaceView realplayIdSurfaceV,
      @NonNull Button realplayIdTalkStartBtn, @NonNull TextView realplayIdTalkStatus,
      @NonNull Button realplayIdTalkStopBtn, @NonNull RelativeLayout realplayPlayerArea,
      @NonNull ScrollView realplayPlayerControlArea, @NonNull LinearLayout rlControl1,
      @NonNull LinearLayout rlControl2, @NonNull RelativeLayout rlMonitorControl,
      @NonNull RelativeLayout rlMonitorMirror, @NonNull RelativeLayout rlMonitorRecorder,
      @NonNull RelativeLayout rlPtzControl, @NonNull RelativeLayout rlZoomControl,
      @NonNull LinearLayout root, @NonNull TextView tvDeviceFactory,
      @NonNull TextView tvDeviceLocation, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceNo, @NonNull TextView tvDeviceProject,
      @NonNull TextView tvDeviceType, @NonNull TextView tvLookBackPlay,
      @NonNull View vMonitorRecorderPoint) {
    // The constructor is private, so instances come only from bind, which has checked every view
    // argument for null first; with all fields final, each public field stays non-null for the
    // life of the binding.
    this.rootView = rootView;
    this.btnBigger = btnBigger;
    this.btnSmaller = btnSmaller;
    this.ivMonitorControlArrow = ivMonitorControlArrow;
    this.ivMonitorMirrorArrow = ivMonitorMirrorArrow;
    this.ivMonitorRecorder = ivMonitorRecorder;
    this.playControlBar = playControlBar;
    this.playerPlayBtn = playerPlayBtn;
    this.ptzBottomBtn = ptzBottomBtn;
    this.ptzLeftBtn = ptzLeftBtn;
    this.ptzRightBtn = ptzRightBtn;
    this.ptzTopBtn = ptzTopBtn;
    this.realplayIdCaptureBtn = realplayIdCaptureBtn;
    this.realplayIdPb = realplayIdPb;
    this.realplayIdSurfaceV = realplayIdSurfaceV;
    this.realplayIdTalkStartBtn = realplayIdTalkStartBtn;
    this.realplayIdTalkStatus = realplayIdTalkStatus;
    this.realplayIdTalkStopBtn = realplayIdTalkStopBtn;
    this.realplayPlayerArea = realplayPlayerArea;
    this.realplayPlayerControlArea = realplayPlayerControlArea;
    this.rlControl1 = rlControl1;
    this.rlControl2 = rlControl2;
    this.rlMonitorControl = rlMonitorControl;
    this.rlMonitorMirror = rlMonitorMirror;
    this.rlMonitorRecorder = rlMonitorRecorder;
    this.rlPtzControl = rlPtzControl;
    this.rlZoomControl = rlZoomControl;
    this.root = root;
    this.tvDeviceFactory = tvDeviceFactory;
    this.tvDeviceLocation = tvDeviceLocation;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNo = tvDeviceNo;
    this.tvDeviceProject = tvDeviceProject;
    this.tvDeviceType = tvDeviceType;
    this.tvLookBackPlay = tvLookBackPlay;
    this.vMonitorRecorderPoint = vMonitorRecorderPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityRealPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the inflated root is left detached and its layout
    // params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root, which
    // bind needs; with true, LayoutInflater would return the parent instead. The parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_real_play, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealPlayBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource id.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path after it, with id
    // still holding the failing id; for example, a missing ptz_left_btn leaves id equal to
    // R.id.ptz_left_btn.
    missingId: {
      id = R.id.btnBigger;
      // findViewById searches rootView and all its descendants, so a view nested anywhere in the
      // layout is found; the first null ends the checks and later ids are never examined.
      RelativeLayout btnBigger = rootView.findViewById(id);
      if (btnBigger == null) {
        break missingId;
      }

      id = R.id.btnSmaller;
      RelativeLayout btnSmaller = rootView.findViewById(id);
      if (btnSmaller == null) {
        break missingId;
      }

      id = R.id.iv_monitor_control_arrow;
      ImageView ivMonitorControlArrow = rootView.findViewById(id);
      if (ivMonitorControlArrow == null) {
        break missingId;
      }

      id = R.id.iv_monitor_mirror_arrow;
      ImageView ivMonitorMirrorArrow = rootView.findViewById(id);
      if (ivMonitorMirrorArrow == null) {
        break missingId;
      }

      id = R.id.iv_monitor_recorder;
      ImageView ivMonitorRecorder = rootView.findViewById(id);
      if (ivMonitorRecorder == null) {
        break missingId;
      }

      id = R.id.play_control_bar;
      // Looked up as a plain View because it is handed whole to the nested binding below.
      View playControlBar = rootView.findViewById(id);
      if (playControlBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if VideoPlayControlBinding.bind throws for one of
      // its own children, the views after this point are never checked.
      VideoPlayControlBinding binding_playControlBar = VideoPlayControlBinding.bind(playControlBar);

      id = R.id.player_play_btn;
      RelativeLayout playerPlayBtn = rootView.findViewById(id);
      if (playerPlayBtn == null) {
        break missingId;
      }

      id = R.id.ptz_bottom_btn;
      ImageButton ptzBottomBtn = rootView.findViewById(id);
      if (ptzBottomBtn == null) {
        break missingId;
      }

      id = R.id.ptz_left_btn;
      ImageButton ptzLeftBtn = rootView.findViewById(id);
      if (ptzLeftBtn == null) {
        break missingId;
      }

      id = R.id.ptz_right_btn;
      ImageButton ptzRightBtn = rootView.findViewById(id);
      if (ptzRightBtn == null) {
        break missingId;
      }

      id = R.id.ptz_top_btn;
      ImageButton ptzTopBtn = rootView.findViewById(id);
      if (ptzTopBtn == null) {
        break missingId;
      }

      id = R.id.realplay_id_capture_btn;
      RelativeLayout realplayIdCaptureBtn = rootView.findViewById(id);
      if (realplayIdCaptureBtn == null) {
        break missingId;
      }

      id = R.id.realplay_id_pb;
      ProgressBar realplayIdPb = rootView.findViewById(id);
      if (realplayIdPb == null) {
        break missingId;
      }

      id = R.id.realplay_id_surface_v;
      SurfaceView realplayIdSurfaceV = rootView.findViewById(id);
      if (realplayIdSurfaceV == null) {
        break missingId;
      }

      id = R.id.realplay_id_talk_start_btn;
      Button realplayIdTalkStartBtn = rootView.findViewById(id);
      if (realplayIdTalkStartBtn == null) {
        break missingId;
      }

      id = R.id.realplay_id_talk_status;
      TextView realplayIdTalkStatus = rootView.findViewById(id);
      if (realplayIdTalkStatus == null) {
        break missingId;
      }

      id = R.id.realplay_id_talk_stop_btn;
      Button realplayIdTalkStopBtn = rootView.findViewById(id);
      if (realplayIdTalkStopBtn == null) {
        break missingId;
      }

      id = R.id.realplay_player_area;
      RelativeLayout realplayPlayerArea = rootView.findViewById(id);
      if (realplayPlayerArea == null) {
        break missingId;
      }

      id = R.id.realplay_player_control_area;
      ScrollView realplayPlayerControlArea = rootView.findViewById(id);
      if (realplayPlayerControlArea == null) {
        break missingId;
      }

      id = R.id.rl_control1;
      LinearLayout rlControl1 = rootView.findViewById(id);
      if (rlControl1 == null) {
        break missingId;
      }

      id = R.id.rl_control2;
      LinearLayout rlControl2 = rootView.findViewById(id);
      if (rlControl2 == null) {
        break missingId;
      }

      id = R.id.rl_monitor_control;
      RelativeLayout rlMonitorControl = rootView.findViewById(id);
      if (rlMonitorControl == null) {
        break missingId;
      }

      id = R.id.rl_monitor_mirror;
      RelativeLayout rlMonitorMirror = rootView.findViewById(id);
      if (rlMonitorMirror == null) {
        break missingId;
      }

      id = R.id.rl_monitor_recorder;
      RelativeLayout rlMonitorRecorder = rootView.findViewById(id);
      if (rlMonitorRecorder == null) {
        break missingId;
      }

      id = R.id.rl_ptz_control;
      RelativeLayout rlPtzControl = rootView.findViewById(id);
      if (rlPtzControl == null) {
        break missingId;
      }

      id = R.id.rl_zoom_control;
      RelativeLayout rlZoomControl = rootView.findViewById(id);
      if (rlZoomControl == null) {
        break missingId;
      }

      // No lookup and no id update here: if rootView is not a LinearLayout, the cast throws
      // ClassCastException instead of reaching the missing-id path.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_device_factory;
      TextView tvDeviceFactory = rootView.findViewById(id);
      if (tvDeviceFactory == null) {
        break missingId;
      }

      id = R.id.tv_device_location;
      TextView tvDeviceLocation = rootView.findViewById(id);
      if (tvDeviceLocation == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_no;
      TextView tvDeviceNo = rootView.findViewById(id);
      if (tvDeviceNo == null) {
        break missingId;
      }

      id = R.id.tv_device_project;
      TextView tvDeviceProject = rootView.findViewById(id);
      if (tvDeviceProject == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = rootView.findViewById(id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_look_back_play;
      TextView tvLookBackPlay = rootView.findViewById(id);
      if (tvLookBackPlay == null) {
        break missingId;
      }

      id = R.id.v_monitor_recorder_point;
      View vMonitorRecorderPoint = rootView.findViewById(id);
      if (vMonitorRecorderPoint == null) {
        break missingId;
      }

      // The arguments are positional and many share a type, such as the many RelativeLayouts and
      // TextViews, so this order must match the constructor's parameter list exactly. Swapping two
      // views of the same type would still compile but would bind the wrong ones.
      return new ActivityRealPlayBinding((LinearLayout) rootView, btnBigger, btnSmaller,
          ivMonitorControlArrow, ivMonitorMirrorArrow, ivMonitorRecorder, binding_playControlBar,
          playerPlayBtn, ptzBottomBtn, ptzLeftBtn, ptzRightBtn, ptzTopBtn, realplayIdCaptureBtn,
          realplayIdPb, realplayIdSurfaceV, realplayIdTalkStartBtn, realplayIdTalkStatus,
          realplayIdTalkStopBtn, realplayPlayerArea, realplayPlayerControlArea, rlControl1,
          rlControl2, rlMonitorControl, rlMonitorMirror, rlMonitorRecorder, rlPtzControl,
          rlZoomControl, root, tvDeviceFactory, tvDeviceLocation, tvDeviceName, tvDeviceNo,
          tvDeviceProject, tvDeviceType, tvLookBackPlay, vMonitorRecorderPoint);
    }
    // Turns the numeric id into a readable name such as
    // "com.dralevo.smart_project_app:id/ptz_top_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is the first missing view's id; for example, if
    // btnBigger exists but btnSmaller does not, the message ends with
    // com.dralevo.smart_project_app:id/btnSmaller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
